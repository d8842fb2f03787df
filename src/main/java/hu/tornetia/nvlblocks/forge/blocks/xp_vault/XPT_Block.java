/*
 * Defines a block with its own block entity. Its use and destroy handlers act only behind level
 * checks. Using it with an XP_Token_Item passes control to that token's UseToken, and any other
 * held item opens the block entity's menu through NetworkHooks. When the block is destroyed, its
 * entity is told to drop its contents.
 */
package hu.tornetia.nvlblocks.forge.blocks.xp_vault;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Block_With_Entity_Abstract;
import hu.tornetia.nvlblocks.forge.items.XP_Token_Item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ha a játékos a Token-jével jobbklikkel, akkor a Token használódik,
 * különben megnyílik a menü.
 */
public class XPT_Block extends NVL_Block_With_Entity_Abstract {

    public XPT_Block() {
        super(Properties.m_60926_(Blocks.f_50075_).m_60955_());
        // This is set after super, so it replaces any value the base constructor gave the field.
        RESISTANCE_WHEN_NOT_EMPTY = 1000f;
    }

    @Override
    public InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack itemstack = player.m_21120_(hand);
        // The cast to ServerPlayer below depends on this guard. If the entity at pos is missing or
        // of another type, nothing happens.
        if (!level.f_46443_) {
            if (level.m_7702_(pos) instanceof XPT_BlockEntity cbe) {
                if (itemstack.m_41720_() instanceof XP_Token_Item)
                    ((XP_Token_Item) itemstack.m_41720_()).UseToken(level, itemstack, pos, player, hand);
                else
                    NetworkHooks.openScreen(((ServerPlayer) player), cbe, pos);
            }
        }
        // CONSUME is returned on every path, even when the guard or the entity check skips all
        // work.
        return InteractionResult.CONSUME;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new XPT_BlockEntity(pos, state);
    }

    @Override
    public void onDestroyedEvent(BlockState state, Level level, BlockPos pos) {
        // Contents are dropped only when the entity at pos is an XPT_BlockEntity.
        if (!level.m_5776_())
            if (level.m_7702_(pos) instanceof XPT_BlockEntity xpt_be)
                xpt_be.dropContents();
    }

}
