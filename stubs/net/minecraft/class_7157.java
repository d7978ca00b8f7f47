/* Stand-in for the host (Minecraft 1.21.1): CommandRegistryAccess, the registries that command arguments may read. */
package net.minecraft;

public record class_7157(class_7225.class_7874 lookup) {
}
