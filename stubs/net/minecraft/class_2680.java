/* Stand-in for the host (Minecraft 1.21.1): BlockState, a block with the values of its properties. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** getBlock */
    public class_2248 method_26204() { return block; }

    /** getHardness */
    public float method_26214(class_1937 world, class_2338 pos) { return block.hardness; }

    /** isAir */
    public boolean method_26215() { return block == class_2246.field_10124; }

    /** getFluidState */
    public class_3610 method_26227() { return block.fluid ? class_3610.FLUID : class_3610.EMPTY; }

    /** isIn */
    public boolean method_26164(class_6862<class_2248> tag) { return block.tags.contains(tag); }

    /** isOf */
    public boolean method_27852(class_2248 block) { return this.block == block; }

    /** contains */
    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

    /** get: throws when the block has no such property. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.name + " as it does not exist in " + block.method_8389());
        return (T) values.get(property);
    }

    /** with: the same block with another value. */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        // Out-of-range values are kept here; the game throws on them.
        changed.put(property, value);
        // A new object each time; the game returns its one shared state per value set.
        return new class_2680(block, changed);
    }

    @Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return "Block{" + block.method_8389() + "}" + values; }
}
