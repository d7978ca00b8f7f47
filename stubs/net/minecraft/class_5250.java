/*
 * Stand-in for the host (Minecraft 1.21.1): MutableText. A literal or a translation key, a style and
 * siblings; getString() renders the content and the siblings in order. A key renders through the
 * en_us.json lang file of its namespace found on the class path, or as the key itself.
 */
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGS = new HashMap<>();

    private final String literal;
    private final String key;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    /** append */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** setStyle */
    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    /** formatted */
    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_27706(formatting));
    }

    /** formatted, several */
    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    /** The translation key, or null for a literal. */
    public String key() { return key; }

    @Override public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key).method_10862(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override public class_2583 method_10866() { return style; }

    @Override public List<class_2561> method_10855() { return siblings; }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(key == null ? literal : translate(key));
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    @Override public String toString() { return getString(); }

    private static synchronized String translate(String key) {
        String[] parts = key.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        Map<String, String> lang = LANGS.computeIfAbsent(namespace, ns -> {
            try (InputStream in = class_5250.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json")) {
                if (in == null) return Map.of();
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() {}.getType());
            } catch (Exception e) {
                return Map.of();
            }
        });
        return lang.getOrDefault(key, key);
    }
}
