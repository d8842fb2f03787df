// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.Objects;

/** RegistryEntry: a holder of a registered value. */
public final class class_6880<T> {
    private final T value;

    private class_6880(T value) {
        this.value = value;
    }

    public static <T> class_6880<T> method_40223(T value) { return new class_6880<>(value); }

    public T value() { return value; }

    @Override
    public boolean equals(Object o) { return o instanceof class_6880<?> e && e.value == value; }

    @Override
    public int hashCode() { return Objects.hashCode(value); }
}
