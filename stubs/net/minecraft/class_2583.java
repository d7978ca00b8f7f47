/* Stand-in for the host (Minecraft 1.21.1): Style, the colour and flags of a text; each change gives a new style. */
package net.minecraft;

/**
 * No equals here, so equal colours and flags match only as the same object, unlike the game's
 * Style, which compares fields.
 */
public final class class_2583 {
    /** EMPTY */
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    private final class_5251 color;
    private final Boolean bold, italic, underlined, strikethrough, obfuscated;

    private class_2583(class_5251 color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public class_2583 method_27703(class_5251 color) { return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_36139(int rgb) { return method_27703(class_5251.method_27717(rgb)); }
    public class_2583 method_10982(Boolean bold) { return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_10978(Boolean italic) { return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_30938(Boolean underlined) { return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_36140(Boolean strikethrough) { return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_36141(Boolean obfuscated) { return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated); }

    /** withFormatting: a colour sets the colour, a flag sets the flag, reset gives the empty style. */
    public class_2583 method_27706(class_124 f) {
        if (f == class_124.field_1070) return field_24360;
        // The colour is bare RGB; the game's TextColor from a formatting also keeps its name, such
        // as red.
        if (f.method_543()) return method_27703(class_5251.method_27717(f.method_532()));
        return switch (f) {
            case field_1067 -> method_10982(true);
            case field_1056 -> method_10978(true);
            case field_1073 -> method_30938(true);
            case field_1055 -> method_36140(true);
            default -> method_36141(true);
        };
    }

    /** getColor */
    public class_5251 method_10973() { return color; }
    /** isBold */
    public boolean method_10984() { return Boolean.TRUE.equals(bold); }
    /** isItalic */
    public boolean method_10966() { return Boolean.TRUE.equals(italic); }
    /** isUnderlined */
    public boolean method_10965() { return Boolean.TRUE.equals(underlined); }
    /** isStrikethrough */
    public boolean method_10986() { return Boolean.TRUE.equals(strikethrough); }
    /** isObfuscated */
    public boolean method_10987() { return Boolean.TRUE.equals(obfuscated); }
}
