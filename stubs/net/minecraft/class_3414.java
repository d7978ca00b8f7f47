/* Stand-in for the host (Minecraft 1.21.1): SoundEvent. */
package net.minecraft;

public final class class_3414 {
}
