/* Stand-in for the host (Minecraft 1.21.1): Registries, the item and item group registries. */
package net.minecraft;

public final class class_7923 {
    /** ITEM, whose default entry is air. */
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_2960.method_60655("minecraft", "air"));
    /** ITEM_GROUP */
    public static final class_2378<class_1761> field_44687 = new class_2378<>(null);

    static {
        class_1802.bootstrap();
    }

    private class_7923() {}
}
