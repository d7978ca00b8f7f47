/* Stand-in for the host (Minecraft 1.21.1): SoundEvents, the three the mod plays. */
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15197 = new class_3414();
    public static final class_3414 field_14627 = new class_3414();
    public static final class_3414 field_14709 = new class_3414();

    private class_3417() {}
}
