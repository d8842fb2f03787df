// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.core;

/** Access to the game's registries while reading or writing saved data. */
public interface HolderLookup {
    interface Provider {
    }
}
