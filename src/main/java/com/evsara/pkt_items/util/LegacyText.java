/*
 * Converts text with & or § codes into a class_5250. parse buffers plain characters while tracking
 * a colour and five style flags, and calls flush before each recognised code so every run becomes
 * one styled sibling of the root. Hex and colour codes clear the flags, other codes set one flag,
 * and unrecognised codes stay as literal text.
 */
package com.evsara.pkt_items.util;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

/**
 * Parseur &x / &#RRGGBB -> Text vanilla.
 */
public final class LegacyText {

    private LegacyText() {}

    public static class_5250 parse(String input) {
        class_5250 root = class_2561.method_43473();
        StringBuilder buf = new StringBuilder();
        class_5251 color = null;
        boolean bold = false, italic = false, underline = false, strike = false, obf = false;

        int len = input.length();
        int i = 0;
        while (i < len) {
            char c = input.charAt(i);

            // The i + 1 < len check copies a trailing & or § as ordinary text.
            if ((c == '&' || c == '§') && i + 1 < len) {
                char next = input.charAt(i + 1);

                // Format &#RRGGBB
                if (next == '#' && i + 7 < len) {
                    // Requires six characters after '#': for "&#FF0000x", substring(i + 2, i + 8)
                    // gives "FF0000" and i advances by 8. If parsing fails, '#' goes to the
                    // single-character lookup below.
                    Integer rgb = tryHex(input.substring(i + 2, i + 8));
                    if (rgb != null) {
                        flush(root, buf, color, bold, italic, underline, strike, obf);
                        color = class_5251.method_27717(rgb);
                        bold = italic = underline = strike = obf = false;
                        i += 8;
                        continue;
                    }
                }

                // Format &x classique
                class_124 fmt = class_124.method_544(Character.toLowerCase(next));
                if (fmt != null) {
                    flush(root, buf, color, bold, italic, underline, strike, obf);
                    if (fmt == class_124.field_1070) {
                        color = null;
                        bold = italic = underline = strike = obf = false;
                    } else if (fmt.method_543()) {
                        Integer v = fmt.method_532();
                        color = (v != null) ? class_5251.method_27717(v) : null;
                        bold = italic = underline = strike = obf = false;
                    } else {
                        switch (fmt) {
                            case field_1067 -> bold = true;
                            case field_1056 -> italic = true;
                            case field_1073 -> underline = true;
                            case field_1055 -> strike = true;
                            case field_1051 -> obf = true;
                            default -> {}
                        }
                    }
                    i += 2;
                    continue;
                }
            }

            buf.append(c);
            i++;
        }
        // Emits the last run; an empty input returns the root with no siblings.
        flush(root, buf, color, bold, italic, underline, strike, obf);
        return root;
    }

    private static void flush(class_5250 root, StringBuilder buf,
                              class_5251 color, boolean bold, boolean italic,
                              boolean underline, boolean strike, boolean obf) {
        // Skipping empty buffers avoids empty siblings between adjacent codes, and clearing the
        // buffer afterwards lets the next run start fresh.
        if (buf.length() == 0) return;
        class_2583 style = class_2583.field_24360
                .method_27703(color)
                .method_10982(bold)
                .method_10978(italic)
                .method_30938(underline)
                .method_36140(strike)
                .method_36141(obf);
        root.method_10852(class_2561.method_43470(buf.toString()).method_10862(style));
        buf.setLength(0);
    }

    private static Integer tryHex(String hex) {
        try {
            return Integer.parseInt(hex, 16);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
