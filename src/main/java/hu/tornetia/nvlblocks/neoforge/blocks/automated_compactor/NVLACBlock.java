/*
 * Block for the automated compactor, built from hopper properties without occlusion. It creates an
 * NVLACBlockEntity, opens that entity's menu when used, and lets the shared tickable helper choose
 * the ticker for the level.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockWithEntity;
import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceTickableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVLACBlock extends NVLBlockWithEntity {

    public NVLACBlock() {
        // The hopper's block properties are reused and occlusion is turned off, so neighbouring
        // faces are still drawn around this block.
        super(Blocks.HOPPER.properties().noOcclusion());
    }


    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new NVLACBlockEntity(pPos, pState);
    }

    @Override
    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player) {
        // The menu is opened only on the server. Both sides still return CONSUME.
        if(!level.isClientSide)
        {
            // The pattern match also skips the call when the position holds no block entity, or
            // holds one of another type.
            if(level.getBlockEntity(pos) instanceof NVLACBlockEntity cbe)
            {
                player.openMenu(cbe, pos);
            }
        }

        return InteractionResult.CONSUME;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // The ticker is chosen from the level alone; the state and the block entity type are not
        // consulted.
        return NVLInterfaceTickableBlockEntity.getTickerHelper(level);
    }
}
