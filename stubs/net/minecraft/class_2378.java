/* Stand-in for the host (Minecraft 1.21.1): Registry, a map of identifiers to entries, in the order registered. */
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final class_2960 defaultId;

    /** A registry whose absent ids give the entry of defaultId (none when null). */
    public class_2378(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    /** register: an id is taken once. */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate registration: " + id);
        registry.ids.put(entry, id);
        return entry;
    }

    /** get: the entry, or the default entry when absent. */
    public T method_10223(class_2960 id) {
        T entry = entries.get(id);
        return entry != null || defaultId == null ? entry : entries.get(defaultId);
    }

    /** getId, null when not registered. */
    public class_2960 method_10221(T entry) { return ids.get(entry); }

    /** getIds, in the order registered. */
    public Set<class_2960> method_10235() { return entries.keySet(); }
}
