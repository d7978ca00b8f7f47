/* Stand-in for the host (Minecraft 1.21.1): Properties, the crop ages. */
package net.minecraft;

public final class class_2741 {
    /** AGE_7 */
    public static final class_2758 field_12550 = new class_2758("age", 0, 7);
    /** AGE_3 */
    public static final class_2758 field_12497 = new class_2758("age", 0, 3);

    private class_2741() {}
}
