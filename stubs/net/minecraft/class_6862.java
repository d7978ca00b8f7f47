/* Stand-in for the host (Minecraft 1.21.1): TagKey, the name of a tag; the blocks list the tags they are in. */
package net.minecraft;

public record class_6862<T>(class_2960 id) {
}
