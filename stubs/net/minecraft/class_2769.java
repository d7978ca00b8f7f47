/* Stand-in for the host (Minecraft 1.21.1): Property, a named property of block states. */
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    final String name;

    protected class_2769(String name) { this.name = name; }
}
