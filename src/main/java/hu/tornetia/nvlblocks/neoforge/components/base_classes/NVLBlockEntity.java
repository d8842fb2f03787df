/*
 * Common block entity base: vanilla saving, loading and client sync all funnel into one pair of
 * hooks, saveToNBT and loadFromNBT, so a subclass writes its fields once and they reach both the
 * world save and the client. getUpdateTag fills the sync tag with the same fields, getUpdatePacket
 * wraps that tag in a block entity data packet, and on the client it comes back through
 * loadAdditional to loadFromNBT.
 */
package hu.tornetia.nvlblocks.neoforge.components.base_classes;

import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVLBlockEntity extends BlockEntity implements NVLInterfaceLogger {

    public NVLBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected void logSided(String msg) {
        // Prefix is X without a level, C on the client and S on the server.
        logLine((level == null ? "X" : level.isClientSide ? "C" : "S") + ":" + msg);
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        loadFromNBT(tag, registries);
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        saveToNBT(tag, registries);
    }

    /**
     * The client gets the same fields as a save.
     */
    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider registries) {
        CompoundTag r = super.getUpdateTag(registries);
        // Vanilla's getUpdateTag returns an empty tag, so the update carries only what saveToNBT
        // writes.
        saveToNBT(r, registries);
        return r;
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        // create(this) takes its tag from getUpdateTag above.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Empty by default; a subclass must write here every key its loadFromNBT reads, since the same
     * tag serves both saving and client sync.
     */
    protected void saveToNBT(CompoundTag tag, HolderLookup.Provider registries) {
    }

    protected void loadFromNBT(CompoundTag tag, HolderLookup.Provider registries) {
    }
}
