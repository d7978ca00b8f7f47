/* Stand-in for the host (Minecraft 1.21.1): ComponentType, the type of a data component of a stack. */
package net.minecraft;

public final class class_9331<T> {
    private final String name;

    public class_9331(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
