// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** Packet: a message for the listener type T. */
public interface class_2596<T> {
}
