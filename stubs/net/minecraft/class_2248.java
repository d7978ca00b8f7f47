/*
 * Stand-in for the host (Minecraft 1.21.1): Block. Its hardness (below 0: unbreakable), whether it
 * is a fluid, its tags, its properties with their defaults, and the item it drops.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 {
    private final String itemId;
    final float hardness;
    final boolean fluid;
    final List<class_6862<class_2248>> tags;
    private final class_2680 defaultState;

    /** A block that drops minecraft:itemId (nothing when null), its properties at their lowest value. */
    public class_2248(String itemId, float hardness, boolean fluid, List<class_6862<class_2248>> tags, class_2758... properties) {
        this.itemId = itemId;
        this.hardness = hardness;
        this.fluid = fluid;
        this.tags = tags;
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2758 p : properties) values.put(p, p.min);
        this.defaultState = new class_2680(this, values);
    }

    /** getDefaultState */
    public class_2680 method_9564() { return defaultState; }

    /** asItem: air when the block has no item. */
    public class_1792 method_8389() {
        return itemId == null ? class_1802.field_8162 : class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", itemId));
    }

    /** dropStacks: one of the block's item, as an item entity in the middle of the spot. */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        class_1792 item = state.method_26204().method_8389();
        if (item == class_1802.field_8162) return;
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(item)));
    }
}
