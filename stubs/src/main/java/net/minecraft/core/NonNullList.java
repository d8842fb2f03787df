// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    private NonNullList(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }

    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        // Unlike the game, a null default passes here and the list stays resizable; the game's
        // withSize rejects null and fixes the size.
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, defaultValue)), defaultValue);
    }

    public E get(int i) { return list.get(i); }

    public E set(int i, E e) { return list.set(i, java.util.Objects.requireNonNull(e)); }

    public void add(int i, E e) { list.add(i, java.util.Objects.requireNonNull(e)); }

    public E remove(int i) { return list.remove(i); }

    public int size() { return list.size(); }

    public void clear() {
        if (defaultValue == null) list.clear();
        else Collections.fill(list, defaultValue);
    }
}
