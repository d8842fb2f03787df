// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.level.chunk;

/** A world's chunks: the one at chunk x, z, loaded up to status when load is set. */
public interface ChunkSource {
    ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean load);
}
