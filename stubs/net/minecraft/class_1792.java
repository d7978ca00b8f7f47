/*
 * Stand-in for the host (Minecraft 1.21.1): Item, with its Settings (stack size, durability, default
 * components) and the hooks the game calls: use, getName, appendTooltip, postMine and useOnBlock.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1792 {
    private final int maxCount;
    private final int maxDamage;
    final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
        this.maxCount = settings.maxDamage > 0 ? 1 : settings.maxCount;
        this.components = new LinkedHashMap<>(settings.components);
    }

    /** use: right-click in the air; passes by default. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /** getName: the stack's item name component, else the translation of item.namespace.path. */
    public class_2561 method_7864(class_1799 stack) {
        class_2561 name = stack.method_57824(class_9334.field_50239);
        if (name != null) return name;
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43471(id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832());
    }

    /** appendTooltip: adds nothing by default. */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** postMine: called after the holder broke a block; nothing by default. */
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        return false;
    }

    /** useOnBlock: passes by default. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** getMaxCount */
    public int method_7882() { return maxCount; }

    /** getMaxDamage, 0 when the item does not wear. */
    public int method_7841() { return maxDamage; }

    @Override public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }

    /** Settings */
    public static class class_1793 {
        private int maxCount = 64;
        private int maxDamage;
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        /** maxCount */
        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** maxDamage */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        /** component: a default component of the item's stacks. */
        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }

    /** TooltipContext */
    public interface class_9635 {
        /** DEFAULT */
        class_9635 field_51353 = new class_9635() {};
    }
}
