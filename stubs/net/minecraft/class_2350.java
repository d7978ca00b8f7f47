/* Stand-in for the host (Minecraft 1.21.1): Direction, with its Axis. */
package net.minecraft;

public enum class_2350 {
    /** DOWN */
    field_11033(class_2351.field_11052),
    /** UP */
    field_11036(class_2351.field_11052),
    /** NORTH */
    field_11043(class_2351.field_11051),
    /** SOUTH */
    field_11035(class_2351.field_11051),
    /** WEST */
    field_11039(class_2351.field_11048),
    /** EAST */
    field_11034(class_2351.field_11048);

    private final class_2351 axis;

    class_2350(class_2351 axis) { this.axis = axis; }

    /** getAxis */
    public class_2351 method_10166() { return axis; }

    /** fromRotation: the horizontal direction of a yaw in degrees (0 south, 90 west, 180 north, 270 east). */
    public static class_2350 method_10150(double yaw) {
        class_2350[] byYaw = {field_11035, field_11039, field_11043, field_11034};
        return byYaw[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    /** Axis */
    public enum class_2351 {
        /** X */
        field_11048,
        /** Y */
        field_11052,
        /** Z */
        field_11051
    }
}
