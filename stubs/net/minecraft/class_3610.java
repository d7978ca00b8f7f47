/* Stand-in for the host (Minecraft 1.21.1): FluidState, whether a block state holds a fluid. */
package net.minecraft;

public final class class_3610 {
    static final class_3610 EMPTY = new class_3610(true);
    static final class_3610 FLUID = new class_3610(false);

    private final boolean empty;

    private class_3610(boolean empty) { this.empty = empty; }

    /** isEmpty */
    public boolean method_15769() { return empty; }
}
