/* Stand-in for the host (Minecraft 1.21.1): ToolMaterials, the one the mod names. */
package net.minecraft;

public enum class_1834 implements class_1832 {
    /** NETHERITE */
    field_22033(2031);

    private final int durability;

    class_1834(int durability) { this.durability = durability; }

    @Override public int method_8025() { return durability; }
}
