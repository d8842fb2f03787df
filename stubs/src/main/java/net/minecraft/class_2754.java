// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.List;

/** EnumProperty. */
public class class_2754<E extends Enum<E> & class_3542> extends class_2769<E> {
    private class_2754(String name, List<E> values) {
        super(name, values);
    }

    public static <E extends Enum<E> & class_3542> class_2754<E> method_11850(String name, Class<E> type) {
        return new class_2754<>(name, List.of(type.getEnumConstants()));
    }
}
