/* Stand-in for the host (Minecraft 1.21.1): ItemEnchantmentsComponent, the enchantments of a stack and their levels, and its Builder. */
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_9304 {
    /** DEFAULT: no enchantment, shown in the tooltip. */
    public static final class_9304 field_49385 = new class_9304(Map.of(), true);

    private final Map<class_6880<class_1887>, Integer> levels;
    private final boolean showInTooltip;

    private class_9304(Map<class_6880<class_1887>, Integer> levels, boolean showInTooltip) {
        this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
        this.showInTooltip = showInTooltip;
    }

    /** isEmpty */
    public boolean method_57543() { return levels.isEmpty(); }

    /** withShowInTooltip */
    public class_9304 method_58449(boolean show) { return new class_9304(levels, show); }

    /** getLevel, 0 when absent. */
    public int method_57536(class_6880<class_1887> enchantment) { return levels.getOrDefault(enchantment, 0); }

    /** getEnchantments */
    public Set<class_6880<class_1887>> method_57534() { return levels.keySet(); }

    public boolean showInTooltip() { return showInTooltip; }

    /** Builder */
    public static final class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;
        private final boolean showInTooltip;

        public class_9305(class_9304 from) {
            this.levels = new LinkedHashMap<>(from.levels);
            this.showInTooltip = from.showInTooltip;
        }

        /** add: keeps the higher level when the enchantment is there already. */
        public void method_57550(class_6880<class_1887> enchantment, int level) {
            if (level > 0) levels.merge(enchantment, level, Math::max);
        }

        /** build */
        public class_9304 method_57549() { return new class_9304(levels, showInTooltip); }
    }
}
