// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.fastutil.objects.ObjectSets;

/** ItemEnchantmentsComponent: enchantments with their levels; never changed, only replaced. */
public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(new Object2IntLinkedOpenHashMap<>());
    private final Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels;

    private class_9304(Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels) {
        this.levels = levels;
    }

    public boolean method_57543() { return levels.isEmpty(); }

    public ObjectSet<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        return ObjectSets.unmodifiable(levels.object2IntEntrySet());
    }

    /** A copy with this enchantment at this level. */
    public class_9304 with(class_6880<class_1887> enchantment, int level) {
        Object2IntLinkedOpenHashMap<class_6880<class_1887>> copy = new Object2IntLinkedOpenHashMap<>(levels);
        copy.put(enchantment, level);
        return new class_9304(copy);
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_9304 c && c.levels.equals(levels); }

    @Override
    public int hashCode() { return levels.hashCode(); }
}
