/* Stand-in for the host (Minecraft 1.21.1): EquipmentSlot, the two hands. */
package net.minecraft;

public enum class_1304 {
    /** MAINHAND */
    field_6173,
    /** OFFHAND */
    field_6171
}
