/* Stand-in for the host (Minecraft 1.21.1): DataComponentTypes, the components the mod reads and sets. */
package net.minecraft;

public final class class_9334 {
    /** ITEM_NAME */
    public static final class_9331<class_2561> field_50239 = new class_9331<>("minecraft:item_name");
    /** LORE */
    public static final class_9331<class_9290> field_49632 = new class_9331<>("minecraft:lore");
    /** ENCHANTMENTS */
    public static final class_9331<class_9304> field_49633 = new class_9331<>("minecraft:enchantments");

    private class_9334() {}
}
