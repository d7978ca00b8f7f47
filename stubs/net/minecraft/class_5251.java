/* Stand-in for the host (Minecraft 1.21.1): TextColor, an RGB colour of a style. */
package net.minecraft;

public final class class_5251 {
    private final int rgb;

    private class_5251(int rgb) { this.rgb = rgb & 0xFFFFFF; }

    /** fromRgb */
    public static class_5251 method_27717(int rgb) { return new class_5251(rgb); }

    /** getRgb */
    public int method_27716() { return rgb; }

    @Override public boolean equals(Object o) { return o instanceof class_5251 c && c.rgb == rgb; }
    @Override public int hashCode() { return rgb; }
    @Override public String toString() { return String.format("#%06X", rgb); }
}
