// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.function.Supplier;

/** A registered value with its key. */
public interface Holder<T> extends Supplier<T> {
    T value();

    default T get() { return value(); }

    ResourceKey<T> getKey();

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public ResourceKey<T> getKey() { return key; }
    }
}
