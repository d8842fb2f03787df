// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

/** DefaultedList: a fixed-size list that holds no nulls. */
public class class_2371<E> extends AbstractList<E> {
    private final Object[] items;

    private class_2371(Object[] items) {
        this.items = items;
    }

    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        Object[] items = new Object[size];
        Arrays.fill(items, Objects.requireNonNull(defaultValue));
        return new class_2371<>(items);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) { return (E) items[index]; }

    @Override
    public E set(int index, E element) {
        E old = get(index);
        items[index] = Objects.requireNonNull(element);
        return old;
    }

    @Override
    public int size() { return items.length; }
}
