package hu.tornetia.nvlblocks.forge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Block_With_Entity_Abstract;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Tickable_BlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Opening the screen happens server side only, through NetworkHooks with the block position as
 * extra data.
 */
public class AC_Block extends NVL_Block_With_Entity_Abstract {
    public AC_Block() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50332_).m_60955_().m_60999_());

    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new AC_BlockEntity(pPos, pState);
    }

    @Override
    public InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The ServerPlayer cast and openScreen are reached only when f_46443_ is false. CONSUME is
        // returned on both paths.
        if (!level.f_46443_) {
            if (level.m_7702_(pos) instanceof AC_BlockEntity cbe) {
                // pos is sent as extra data. AC_Menu's buffer constructor reads it back to find
                // this block entity.
                NetworkHooks.openScreen((ServerPlayer) player, cbe, pos);
            }
        }
        return InteractionResult.CONSUME;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // The ticker comes from the level alone and is the same for every block entity type.
        return NVL_Interface_Tickable_BlockEntity.getTickerHelper(level);
    }
}
