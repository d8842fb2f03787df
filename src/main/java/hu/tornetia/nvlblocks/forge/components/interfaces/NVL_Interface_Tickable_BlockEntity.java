package hu.tornetia.nvlblocks.forge.components.interfaces;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public interface NVL_Interface_Tickable_BlockEntity {

    void tick();

    /**
     * When pLevel.m_5776_() is true this returns null and no ticker is installed.
     */
    static <T extends BlockEntity> BlockEntityTicker<T> getTickerHelper(Level pLevel) {
        return pLevel.m_5776_() ? null : (
            (blockLevel, blockPos, blockState, blockEntity) ->
                ((NVL_Interface_Tickable_BlockEntity) blockEntity).tick()
        );
    }

}
