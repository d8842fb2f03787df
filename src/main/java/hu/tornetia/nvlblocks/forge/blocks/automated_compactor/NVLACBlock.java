package hu.tornetia.nvlblocks.forge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockWithEntity;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceTickableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Opening the screen happens server side only, through openMenu with the block position as
 * extra data.
 */
public class NVLACBlock extends NVLBlockWithEntity {
    public NVLACBlock() {
        super(BlockBehaviour.Properties.ofFullCopy(Blocks.HOPPER).noOcclusion().requiresCorrectToolForDrops());

    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new NVLACBlockEntity(pPos, pState);
    }

    @Override
    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player) {
        // The ServerPlayer cast and openMenu are reached only when isClientSide is false. CONSUME is
        // returned on both paths.
        if (!level.isClientSide) {
            if (level.getBlockEntity(pos) instanceof NVLACBlockEntity cbe) {
                // pos is sent as extra data. NVLACMenu's buffer constructor reads it back to find
                // this block entity.
                ((ServerPlayer) player).openMenu(cbe, pos);
            }
        }
        return InteractionResult.CONSUME;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // The ticker comes from the level alone and is the same for every block entity type.
        return NVLInterfaceTickableBlockEntity.getTickerHelper(level);
    }
}
