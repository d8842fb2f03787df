package hu.tornetia.nvlblocks.forge.components.abstract_classes;

import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Block_Event_Wrappers;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for the mod's blocks: routes breaking, explosion, use, resistance and destroy progress
 * through the wrapper hooks of NVL_Interface_Block_Event_Wrappers.
 */
public abstract class NVL_Block_Abstract extends Block implements NVL_Interface_Logger, NVL_Interface_Block_Event_Wrappers {

    private boolean regCreativeTab = false;

    public NVL_Block_Abstract(BlockBehaviour.Properties props) {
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

    public void m_5871_(@NotNull ItemStack pStack, @Nullable BlockGetter pLevel, @NotNull List<Component> pTooltip, @NotNull TooltipFlag pFlag) {
        // Every block of this type gets the same tooltip line, looked up under "nvlblocks".
        pTooltip.add(NVL_Helper_Text_Utils.getLTC("nvlblocks", 14021302));
    }

    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        // Explosion and player breaking both end in onDestroyedEvent, so subclasses handle removal
        // in one place.
        onDestroyedEvent(state, level, pos);
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // Runs before super, so the block entity at pos can still be looked up by the hook.
        onDestroyedEvent(state, level, pos);
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        InteractionResult r = onUseEvent(pState, pLevel, pPos, pPlayer, pHand, pHit);
        // The hook decides first; the inherited behaviour runs only when it returns PASS.
        if (r == InteractionResult.PASS) {
            r = super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        }
        return r;
    }

    @Override
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        float f = getExplosionResistanceEvent(state, level, pos, explosion);
        // -9000 from the hook means "no override", so the superclass value is used; any other
        // value, even negative, is returned as is.
        if (f == -9000)
            f = super.getExplosionResistance(state, level, pos, explosion);
        return f;
    }

    @Override
    public float m_5880_(@NotNull BlockState pState, @NotNull Player pPlayer, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        float f = getDestroyProgressEvent(pState, pPlayer, pLevel, pPos);
        // Same -9000 convention as the explosion resistance.
        if (f == -9000)
            f = super.m_5880_(pState, pPlayer, pLevel, pPos);
        return f;
    }

}
