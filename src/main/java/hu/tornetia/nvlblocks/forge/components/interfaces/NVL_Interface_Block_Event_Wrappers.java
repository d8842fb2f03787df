/*
 * Default hooks for four block events: destruction, use, explosion resistance and destroy
 * progress. None of the defaults acts. Use returns PASS and both float hooks return
 * EXECUTE_SUPER_FLOAT, so an implementer overrides only the events it handles.
 */
package hu.tornetia.nvlblocks.forge.components.interfaces;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public interface NVL_Interface_Block_Event_Wrappers {
    /**
     * Negative marker value, -9000, that no real resistance or progress figure takes; compare a
     * hook's result against it to tell an unoverridden default from a computed value.
     */
    float EXECUTE_SUPER_FLOAT = -9000f;

    default void onDestroyedEvent(BlockState pState, Level pLevel, BlockPos pPos) { }

    default InteractionResult onUseEvent(
        BlockState pState,
        Level pLevel,
        BlockPos pPos,
        Player pPlayer,
        InteractionHand pHand,
        BlockHitResult pHitResult
    ) {
        return InteractionResult.PASS;
    }

    default float getExplosionResistanceEvent(BlockState pState, BlockGetter pGetter, BlockPos pPos, Explosion pExplosion) {
        return EXECUTE_SUPER_FLOAT;
    }

    default float getDestroyProgressEvent(BlockState pState, Player pPlayer, BlockGetter pLevel, BlockPos pPos) {
        return EXECUTE_SUPER_FLOAT;
    }
}
