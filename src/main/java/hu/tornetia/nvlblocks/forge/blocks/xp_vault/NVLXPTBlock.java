/*
 * Implements a block that keeps experience points in its attached block entity. On the server,
 * using it with an experience token credits the token's stored XP to the token's owner entry in
 * the block entity, reports the transfer to the player and uses up one token. Using it with any
 * other item opens the block entity's menu. When the block is destroyed, the server side tells the
 * block entity to drop its contents.
 */
package hu.tornetia.nvlblocks.forge.blocks.xp_vault;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockWithEntity;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.forge.items.NVLItemXPToken;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVLXPTBlock extends NVLBlockWithEntity
{
    public NVLXPTBlock () {
        super(Blocks.IRON_BLOCK.properties().noOcclusion());
        // Set after the super call so it overrides the inherited value for this block.
        RESISTANCE_WHEN_NOT_EMPTY = 1000f;
    }

    @Override
    protected ItemInteractionResult onUseWithItemEvent(ItemStack pStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand pHand)
    {
        // All effects happen server-side only. The client still reaches the CONSUME result below.
        if (!level.isClientSide) {
            if (level.getExistingBlockEntity(pos) instanceof NVLXPTBlockEntity cbe) {
                // Any held item that is not an XP token opens the menu instead.
                if (pStack.getItem() instanceof NVLItemXPToken) {
                    NVLItemXPToken.NVLItemXPTokenProperties props = NVLItemXPToken.getProperties(pStack);
                    // A token whose properties equal DEFAULT counts as empty. It is only logged,
                    // so nothing is credited and the stack is left unchanged.
                    if (!props.equals(NVLItemXPToken.NVLItemXPTokenProperties.DEFAULT)) {
                        cbe.modifyPlayerXP(props.owner(), props.xp());
                        // The message names the common pool when the owner equals COMMON, and
                        // otherwise shows the owner string literally.
                        player.sendSystemMessage(NVLHelperTextUtils.getLTTC("block", "xpt.transferred", NVLConfig.MSG_COLOR)
                                .append((props.owner().equals(NVLXPTBlockEntity.COMMON))
                                        ? NVLHelperTextUtils.getLTT("item", "xt.common")
                                        : Component.literal(props.owner())));
                        // One token of the held stack is used up, after the XP is credited and the
                        // message is sent.
                        pStack.shrink(1);
                    }
                    else logLine("ItemInteractionResult: empty token");
                }
                else ((ServerPlayer) player).openMenu(cbe, pos);
            }
        }

        // Returned on both sides and for every branch, including empty tokens and menu opening.
        return ItemInteractionResult.CONSUME;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new NVLXPTBlockEntity(pos, state);
    }

    @Override
    protected void onDestroyedEvent(BlockState state, Level level, BlockPos pos)
    {
        if (!level.isClientSide()) {
            if (level.getBlockEntity(pos) instanceof NVLXPTBlockEntity xpt_be) {
                // Runs only on the server.
                xpt_be.dropContents();
            }
        }
    }

}
