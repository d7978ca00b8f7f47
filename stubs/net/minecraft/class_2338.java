/* Stand-in for the host (Minecraft 1.21.1): BlockPos, the whole-number position of a block. */
package net.minecraft;

/**
 * Final here, unlike the game's BlockPos, which has a mutable subclass.
 */
public final class class_2338 {
    private final int x, y, z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** add */
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    /** up */
    public class_2338 method_10084() { return method_10069(0, 1, 0); }
    /** down */
    public class_2338 method_10074() { return method_10069(0, -1, 0); }
    /** getX */
    public int method_10263() { return x; }
    /** getY */
    public int method_10264() { return y; }
    /** getZ */
    public int method_10260() { return z; }

    @Override public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
