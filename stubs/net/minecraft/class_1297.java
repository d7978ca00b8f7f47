/* Stand-in for the host (Minecraft 1.21.1): Entity, a thing in a world with a position, a rotation and a UUID. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private boolean removed;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    /** getWorld */
    public class_1937 method_37908() { return world; }
    /** getServer: none by default. */
    public MinecraftServer method_5682() { return null; }
    /** getUuid */
    public UUID method_5667() { return uuid; }
    /** getUuidAsString */
    public String method_5845() { return uuid.toString(); }

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    /** setYaw */
    public void method_36456(float yaw) { this.yaw = yaw; }
    /** setPitch: -90 looks up, 90 down. */
    public void method_36457(float pitch) { this.pitch = pitch; }
    /** getPitch */
    public float method_36455() { return pitch; }
    /** getHorizontalFacing */
    public class_2350 method_5735() { return class_2350.method_10150(yaw); }

    /** isRemoved */
    public boolean method_31481() { return removed; }
    /** discard */
    public void method_31472() { removed = true; }
}
