/*
 * Base block entity that routes saving, loading and client sync through two hooks, saveToNBT and
 * loadFromNBT, which subclasses override. loadAdditional and saveAdditional run the vanilla step
 * first and the hook after it. getUpdateTag puts the same hook data into the tag that goes to
 * clients. UpdateAllClients marks the entity changed and asks the level to resend the block, which
 * delivers the packet from getUpdatePacket.
 */
package hu.tornetia.nvlblocks.forge.components.base_classes;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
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
        String s = "X";
        if (this.level != null) {
            // Log prefix is X with no level, C when isClientSide is set, S otherwise.
            s = this.level.isClientSide ? "C" : "S";
        }
        logLine(s + ":" + msg);
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        super.loadAdditional(pTag, pRegistries);
        // The vanilla load runs before the hook, so subclass keys are read after whatever the base
        // class restores.
        loadFromNBT(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        super.saveAdditional(pTag, pRegistries);
        saveToNBT(pTag, pRegistries);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider pRegistries) {
        CompoundTag r = super.getUpdateTag(pRegistries);
        // The sync tag starts from the base update tag and gains exactly what saveToNBT writes, so
        // clients get the same keys as the saved data.
        saveToNBT(r, pRegistries);
        return r;
    }

    protected void UpdateAllClients() {
        // Does nothing without a level. Old and new state are the same block state, so only the
        // resend and its flags matter here, not a change of state.
        if (this.level != null) {
            setChanged();
            BlockState bs = this.level.getBlockState(this.worldPosition);
            this.level.sendBlockUpdated(this.worldPosition, bs, bs, Block.UPDATE_ALL);
        }

    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Empty by default. Overrides call super first, as the inventory subclass does, so each class
     * in the chain adds its own keys.
     */
    protected void saveToNBT(CompoundTag pTag, HolderLookup.Provider pRegistries) { }

    /**
     * Receives the same tag that saveToNBT writes, so keys written there can be read back here.
     */
    protected void loadFromNBT(CompoundTag pTag, HolderLookup.Provider pRegistries) { }
}
