/* Stand-in for the host (Minecraft 1.21.1): ToolMaterial. */
package net.minecraft;

public interface class_1832 {
    /** getDurability */
    int method_8025();
}
