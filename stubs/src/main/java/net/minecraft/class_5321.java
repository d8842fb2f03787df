// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** RegistryKey: the id of an entry in a registry. */
public record class_5321<T>(class_2960 method_29177) {
}
