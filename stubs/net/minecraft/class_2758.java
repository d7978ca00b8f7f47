/* Stand-in for the host (Minecraft 1.21.1): IntProperty, a whole-number block property from min to max. */
package net.minecraft;

public final class class_2758 extends class_2769<Integer> {
    final int min;
    final int max;

    public class_2758(String name, int min, int max) {
        super(name);
        this.min = min;
        this.max = max;
    }
}
