// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A server world. What changes in it reaches the client's copy of the same dimension: block states
 * and the block entities' update data.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    private Level clientCopy() {
        Level c = Minecraft.getInstance().level;
        return c != null && c.dimension().equals(dimension()) ? c : null;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        boolean r = super.setBlock(pos, state, flags);
        Level c = clientCopy();
        if (r && c != null) {
            c.setBlock(pos, state, flags);
            sendBlockUpdated(pos, state, state, flags);
        }
        return r;
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Level c = clientCopy();
        BlockEntity be = getBlockEntity(pos);
        if (c != null && be != null && c.getBlockEntity(pos) != null
                && be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet)
            c.getBlockEntity(pos).loadWithComponents(packet.getTag(), registryAccess());
    }
}
