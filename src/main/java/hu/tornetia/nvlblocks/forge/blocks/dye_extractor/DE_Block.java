/*
 * Defines the block for the dye extractor. Each placed block gets a DE_BlockEntity. Using the
 * block opens that entity's screen, but only where the level's f_46443_ flag is false. The ticker
 * comes from the shared tickable helper, which drives DE_BlockEntity.tick.
 */
package hu.tornetia.nvlblocks.forge.blocks.dye_extractor;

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

public class DE_Block extends NVL_Block_With_Entity_Abstract {

    public DE_Block() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50332_).m_60955_().m_60999_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Each position gets its own entity, which holds the 36-slot inventory and the tick
        // counter.
        return new DE_BlockEntity(pPos, pState);
    }

    @Override
    public InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos,
                                         Player player, InteractionHand hand, BlockHitResult hit) {
        // The screen is opened only when f_46443_ is false, and only when the entity at pos really
        // is a DE_BlockEntity. Otherwise nothing opens, but the interaction is still consumed.
        if (!level.f_46443_){
            if (level.m_7702_(pos) instanceof DE_BlockEntity cbe){
                // The player is cast to ServerPlayer, which holds on the branch where f_46443_ is
                // false. The entity serves as the menu provider, and pos is sent as extra data for
                // the menu to read.
                NetworkHooks.openScreen((ServerPlayer) player, cbe, pos);
            }
        }
        // CONSUME is returned whether or not a screen was opened, so the use stops here.
        return InteractionResult.CONSUME;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // The helper decides from pLevel whether a ticker is returned. The block state and entity
        // type are not consulted.
        return NVL_Interface_Tickable_BlockEntity.getTickerHelper(pLevel);
    }
}
