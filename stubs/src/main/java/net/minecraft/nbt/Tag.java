// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.nbt;

/** A saved value: a compound or a list (plain values sit in compounds directly). */
public interface Tag {
    byte TAG_COMPOUND = 10;

    Tag copy();
}
