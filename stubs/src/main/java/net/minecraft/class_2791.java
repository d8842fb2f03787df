// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** Chunk. */
public record class_2791(class_1923 method_12004) {
}
