/*
 * Stand-in for the host (Minecraft 1.21.1): ItemGroup, a creative tab. Its title and icon, and the
 * stacks its entry collector lists when the game fills the tab for a display context.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;
    private List<class_1799> displayStacks = List.of();

    private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entryCollector) {
        this.displayName = displayName;
        this.icon = icon;
        this.entryCollector = entryCollector;
    }

    /** getDisplayName */
    public class_2561 method_7737() { return displayName; }

    /** getIcon */
    public class_1799 method_7747() { return icon.get(); }

    /** updateEntries: lists the tab's stacks anew. */
    public void method_47306(class_8128 context) {
        List<class_1799> stacks = new ArrayList<>();
        entryCollector.accept(context, stacks::add);
        displayStacks = stacks;
    }

    /** getDisplayStacks */
    public List<class_1799> method_47313() { return displayStacks; }

    /** Builder */
    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> icon = () -> new class_1799(class_1802.field_8162, 0);
        private class_7914 entryCollector = (context, entries) -> {};

        /** icon */
        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        /** displayName */
        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        /** entries */
        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        /** build */
        public class_1761 method_47324() { return new class_1761(displayName, icon, entryCollector); }
    }

    /** EntryCollector */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    /** DisplayContext: whether the viewer has operator rights, and the registries to read. */
    public record class_8128(boolean comp_1252, class_7225.class_7874 comp_1253) {
    }

    /** Entries */
    public interface class_7704 {
        /** add(ItemStack) */
        void method_45420(class_1799 stack);

        /** add(Item) */
        default void method_45421(class_1792 item) { method_45420(new class_1799(item)); }
    }
}
