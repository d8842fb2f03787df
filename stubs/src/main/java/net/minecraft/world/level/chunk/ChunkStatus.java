// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    public static final ChunkStatus FULL = new ChunkStatus();
}
