package hu.tornetia.nvlblocks.forge.components.base_classes;

import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

/**
 * Base for the mod's blocks: routes use, use with an item, removal and resistance through the
 * protected hooks below, which the blocks override.
 */
public class NVLBlock extends Block implements NVLInterfaceLogger {
    /**
     * The resistance hook returns this by default. An override that returns a real value must
     * never return -9000f, or it looks the same as the default.
     */
    protected static final float EXECUTE_SUPER_FLOAT = -9000f;

    private boolean regCreativeTab = false;

    public NVLBlock(BlockBehaviour.Properties props) {
        super(props);
        // Every block starts marked for the creative tab; a subclass opts out by calling
        // setRegisterCreativeTab(false) after super().
        setRegisterCreativeTab(true);
    }

    public void setRegisterCreativeTab(boolean newState) {
        regCreativeTab = newState;
    }

    public boolean getRegisterCreativeTab() {
        return regCreativeTab;
    }

    public void appendHoverText(@NotNull ItemStack pStack, @NotNull Item.TooltipContext pContext, @NotNull List<Component> pTooltip, @NotNull TooltipFlag pFlag) {
        // Every block of this type gets the same tooltip line, looked up under "nvlblocks".
        pTooltip.add(NVLHelperTextUtils.getLTC("nvlblocks", NVLConfig.TIP_COLOR));
    }

    @Override
    protected void onRemove(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean movedByPiston) {
        // Breaking and explosion both end here, so subclasses handle removal in one place. Runs
        // before super, so the block entity at pos can still be looked up by the hook.
        if (!state.is(newState.getBlock())) onDestroyedEvent(state, level, pos);
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull BlockHitResult pHit) {
        InteractionResult r = onUseEvent(pState, pLevel, pPos, pPlayer);
        // The hook decides first; the inherited behaviour runs only when it returns PASS.
        if (r == InteractionResult.PASS) {
            r = super.useWithoutItem(pState, pLevel, pPos, pPlayer, pHit);
        }
        return r;
    }

    @Override
    protected @NotNull ItemInteractionResult useItemOn(@NotNull ItemStack pStack, @NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        return onUseWithItemEvent(pStack, pState, pLevel, pPos, pPlayer, pHand);
    }

    @Override
    public float getExplosionResistance(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Explosion explosion) {
        float f = getExplosionResistanceEvent(state, level, pos, explosion);
        // -9000 from the hook means "no override", so the superclass value is used; any other
        // value, even negative, is returned as is.
        if (f == EXECUTE_SUPER_FLOAT)
            f = super.getExplosionResistance(state, level, pos, explosion);
        return f;
    }

    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player) {
        // PASS by default, so a block that does not override this does nothing on use.
        return InteractionResult.PASS;
    }

    protected ItemInteractionResult onUseWithItemEvent(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        // Without an item-specific answer the block is used as with an empty hand.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected void onDestroyedEvent(BlockState state, Level level, BlockPos pos) { }

    protected float getExplosionResistanceEvent(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        return EXECUTE_SUPER_FLOAT;
    }
}
