package hu.tornetia.nvlblocks.forge.components.block_entities;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Block_Entity_Event_Wrappers;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVL_BlockEntity extends BlockEntity implements NVL_Interface_Logger, NVL_Interface_Block_Entity_Event_Wrappers {

    public NVL_BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        // Unchecked cast; the type passed in is not verified.
        super((BlockEntityType<NVL_BlockEntity>) type, pos, state);
    }

    protected void logSided(String msg) {
        String s = "X";
        if (this.f_58857_ != null) {
            // Log prefix is X with no level, C when f_46443_ is set, S otherwise.
            s = this.f_58857_.f_46443_ ? "C" : "S";
        }
        logLine(s + ":" + msg);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        // Subclass data is read after the inherited fields.
        loadFromNBT(pTag);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) {
        super.m_183515_(pTag);
        saveToNBT(pTag);
    }

    @Override
    public @NotNull CompoundTag m_5995_() {
        CompoundTag r = super.m_5995_();
        // The same data goes into this tag as into the saved tag, so both carry identical fields.
        saveToNBT(r);
        return r;
    }

    protected void UpdateAllClients() {
        if (this.f_58857_ != null) {
            // Does nothing without a level. The same state is passed as old and new, so only a
            // notification is sent and the block is unchanged.
            m_6596_();
            BlockState bs = this.f_58857_.m_8055_(this.f_58858_);
            this.f_58857_.m_7260_(this.f_58858_, bs, bs, 3);
        }

    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

}
