/*
 * Stand-in for the host (Minecraft 1.21.1): ItemStack, an item, a count, the wear taken and the data
 * components copied from the item's defaults.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        this.components = new LinkedHashMap<>(item.components);
    }

    /** getItem, air when empty. */
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    /** isEmpty */
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }

    /** getCount */
    public int method_7947() { return method_7960() ? 0 : count; }

    /** setCount */
    public void method_7939(int count) { this.count = count; }

    /** decrement */
    public void method_7934(int amount) { count -= amount; }

    /** getMaxCount */
    public int method_7914() { return item.method_7882(); }

    /** getName */
    public class_2561 method_7964() { return method_7909().method_7864(this); }

    /** getDamage */
    public int method_7919() { return damage; }

    /** getMaxDamage */
    public int method_7936() { return item.method_7841(); }

    /**
     * damage: adds wear to an item that wears, none for a player in creative mode; the stack breaks,
     * one item less, when the wear reaches the item's durability.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (item.method_7841() <= 0 || (entity instanceof class_1657 p && p.method_7337())) return;
        damage += amount;
        if (damage >= item.method_7841()) {
            method_7934(1);
            damage = 0;
        }
    }

    /** isOf */
    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    /** get: a component, or null. */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    /** set: returns the former value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

    /** copy */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    /** areItemsAndComponentsEqual: whether two stacks may merge. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.damage == b.damage && a.components.equals(b.components);
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
