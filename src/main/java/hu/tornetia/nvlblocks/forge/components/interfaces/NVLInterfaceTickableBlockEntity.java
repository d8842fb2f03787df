/*
 * Gives block entities server-side ticking. A block uses getTickerHelper's result as its ticker,
 * and that ticker calls tick on the block entity.
 */
package hu.tornetia.nvlblocks.forge.components.interfaces;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public interface NVLInterfaceTickableBlockEntity {

    void tick();

    /**
     * When pLevel.isClientSide() is true this returns null and no ticker is installed.
     */
    static <T extends BlockEntity> BlockEntityTicker<T> getTickerHelper(Level pLevel) {
        // The cast throws ClassCastException if the block entity does not implement this
        // interface.
        return pLevel.isClientSide() ? null : (
            (blockLevel, blockPos, blockState, blockEntity) ->
                ((NVLInterfaceTickableBlockEntity) blockEntity).tick()
        );
    }

}
