/* Stand-in for the host (Minecraft 1.21.1): TooltipType, basic or advanced tooltips. */
package net.minecraft;

public interface class_1836 {
    /** BASIC */
    class_1836 field_41070 = new class_1836() {};
}
