/* Stand-in for the host (Minecraft 1.21.1): SoundCategory. */
package net.minecraft;

public enum class_3419 {
    /** PLAYERS */
    field_15248
}
