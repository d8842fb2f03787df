// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** ChunkPos. */
public record class_1923(int field_9181, int field_9180) {
}
