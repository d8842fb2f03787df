// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Registry: ids to entries, in registration order; an id is taken once. */
public class class_2378<T> {
    private final String name;
    private final Map<class_5321<T>, T> entries = new LinkedHashMap<>();

    public class_2378(String name) {
        this.name = name;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(new class_5321<>(id), entry) != null)
            throw new IllegalStateException("Duplicate id " + id + " in registry " + registry.name);
        return entry;
    }

    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        return Collections.unmodifiableSet(entries.entrySet());
    }

    public T method_10223(class_2960 id) {
        return entries.get(new class_5321<T>(id));
    }

    public class_2960 method_10221(T value) {
        for (Map.Entry<class_5321<T>, T> e : entries.entrySet())
            if (e.getValue() == value) return e.getKey().method_29177();
        return null;
    }

    @Override
    public String toString() { return name; }
}
