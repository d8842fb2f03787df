// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** StateManager: its builder collects a block's properties. */
public class class_2689 {
    public static class class_2690<O, S> {
        private final Map<class_2769<?>, Comparable<?>> defaults = new LinkedHashMap<>();

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> p : properties) defaults.put(p, p.getValues().get(0));
            return this;
        }

        Map<class_2769<?>, Comparable<?>> defaults() { return defaults; }
    }
}
