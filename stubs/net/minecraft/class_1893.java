/* Stand-in for the host (Minecraft 1.21.1): Enchantments, the keys of the enchantments the mod names. */
package net.minecraft;

import java.util.List;

/**
 * Declares only these eight enchantment keys, unlike Minecraft's Enchantments, which has a key for
 * every vanilla enchantment.
 */
public final class class_1893 {
    public static final class_5321<class_1887> field_9118 = of("sharpness");
    public static final class_5321<class_1887> field_9119 = of("unbreaking");
    public static final class_5321<class_1887> field_9110 = of("looting");
    public static final class_5321<class_1887> field_9101 = of("mending");
    public static final class_5321<class_1887> field_9124 = of("fire_aspect");
    public static final class_5321<class_1887> field_9131 = of("efficiency");
    public static final class_5321<class_1887> field_9130 = of("fortune");
    public static final class_5321<class_1887> field_9121 = of("knockback");

    /** The keys above, which the server's registries hold. */
    public static final List<class_5321<class_1887>> ALL = List.of(field_9118, field_9119, field_9110, field_9101,
            field_9124, field_9131, field_9130, field_9121);

    private static class_5321<class_1887> of(String path) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", path));
    }

    private class_1893() {}
}
