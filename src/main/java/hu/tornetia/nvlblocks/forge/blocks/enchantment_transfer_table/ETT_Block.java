/*
 * Defines the enchantment transfer table block, which owns an ETT_BlockEntity and opens that
 * entity's menu when used. On the server the used block's position is sent along with the screen,
 * and ETT_Menu's buffer constructor reads it to find the same entity again.
 */
package hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Block_With_Entity_Abstract;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class ETT_Block extends NVL_Block_With_Entity_Abstract {
    public ETT_Block() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_).m_60955_());
    }

    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new ETT_BlockEntity(pPos, pState);
    }

    @Override
    public InteractionResult onUseEvent(BlockState pState, Level pLevel, BlockPos pHitPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The screen opens only when f_46443_ is false and the used position holds an
        // ETT_BlockEntity; the cast to ServerPlayer happens only inside that branch.
        if(!pLevel.f_46443_ && pLevel.m_7702_(pHitPos) instanceof ETT_BlockEntity cbe) {
            NetworkHooks.openScreen((ServerPlayer)pPlayer, cbe, pHitPos);
        }
        // CONSUME is returned whether or not a screen was opened.
        return InteractionResult.CONSUME;
    }
}
