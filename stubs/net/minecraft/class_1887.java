/* Stand-in for the host (Minecraft 1.21.1): Enchantment, the value of an enchantment registry entry. */
package net.minecraft;

public final class class_1887 {
    private final class_2960 id;

    public class_1887(class_2960 id) { this.id = id; }

    @Override public String toString() { return "Enchantment " + id; }
}
