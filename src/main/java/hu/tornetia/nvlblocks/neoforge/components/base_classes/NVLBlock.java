/*
 * Routes four vanilla block callbacks into overridable hooks whose defaults keep vanilla
 * behaviour: use passes, use with an item falls back to the empty-hand use, removal adds nothing,
 * and explosion resistance is the Block value. A subclass changes only the hooks it overrides.
 */
package hu.tornetia.nvlblocks.neoforge.components.base_classes;

import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

/**
 * Base for the mod's blocks: use, use with an item, removal and explosion resistance reach the
 * protected hooks below, which the blocks override.
 */
public class NVLBlock extends Block implements NVLInterfaceLogger {

    public NVLBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull BlockHitResult hit) {
        // The hit result is dropped, so onUseEvent cannot tell which face or point was clicked.
        return onUseEvent(state, level, pos, player);
    }

    @Override
    protected @NotNull ItemInteractionResult useItemOn(@NotNull ItemStack stack, @NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // Also drops the hit result; the default return lets the game retry as an empty-hand use,
        // which reaches onUseEvent.
        return onUseWithItemEvent(stack, state, level, pos, player, hand);
    }

    /**
     * The destroy hook fires only when the block itself is replaced; a change between states of
     * the same block, such as a property update, skips it.
     */
    @Override
    protected void onRemove(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean movedByPiston) {
        // Runs before super, so the hook still finds the block entity at pos.
        if (!state.is(newState.getBlock())) onDestroyedEvent(state, level, pos);
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public float getExplosionResistance(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Explosion explosion) {
        return getExplosionResistanceEvent(state, level, pos, explosion);
    }

    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player) {
        return InteractionResult.PASS;
    }

    protected ItemInteractionResult onUseWithItemEvent(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected void onDestroyedEvent(BlockState state, Level level, BlockPos pos) {
    }

    protected float getExplosionResistanceEvent(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        // Calling super here lets a subclass that overrides this hook still fall back to the Block
        // value through super.getExplosionResistanceEvent.
        return super.getExplosionResistance(state, level, pos, explosion);
    }
}
