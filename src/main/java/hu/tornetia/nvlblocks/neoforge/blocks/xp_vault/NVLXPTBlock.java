/*
 * Runs an XP vault block. On the server, right-clicking with a non-default XP token credits the
 * token's xp to the token's owner in the block entity, messages the player and uses up one token.
 * Any other held stack opens the block entity's menu instead. Breaking the block on the server
 * makes its block entity drop its contents.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.xp_vault;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockWithEntity;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.items.NVLItemXPToken;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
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

public class NVLXPTBlock extends NVLBlockWithEntity {

    //CONSTRUCTOR
    public NVLXPTBlock() {
        // Reuses the iron block's properties, with occlusion turned off.
        super(Blocks.IRON_BLOCK.properties().noOcclusion());
        RESISTANCE_WHEN_NOT_EMPTY = 1000.0f;
    }

    //RIGHT CLICK LOGIC
    @Override
    protected ItemInteractionResult onUseWithItemEvent(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        // Only the server changes state. The client falls through to the same CONSUME result, so
        // the click counts as handled on both sides.
        if (!level.isClientSide) {
            if (level.getBlockEntity(pos) instanceof NVLXPTBlockEntity blockEntity){
                if (stack.getItem() instanceof NVLItemXPToken) {
                    NVLItemXPToken.NVLItemXPTokenProperties props = NVLItemXPToken.getProperties(stack);
                    // A token whose properties equal DEFAULT holds nothing. It is only logged and
                    // is not consumed.
                    if (!props.equals(NVLItemXPToken.NVLItemXPTokenProperties.DEFAULT)) {
                        // XP is credited under the owner string, not under the clicking player.
                        blockEntity.modifyPlayerXP(props.owner(), props.xp());
                        player.sendSystemMessage(
                                NVLHelperTextUtils.getLTTC("block", "xpt.transferred", NVLConfig.MSG_COLOR)
                                        .append(props.owner().equals("$$$---COMMON---IG(=G8=GI=GI") ? NVLHelperTextUtils.getLTT("item", "xt.common") : Component.literal(props.owner()))
                        );
                        // One token of the held stack is used up.
                        stack.shrink(1);
                    }
                    else {
                        logLine("ItemInteractionResult: empty token");
                    }
                }
                else {
                    // Any stack that is not an XP token opens the vault menu.
                    player.openMenu(blockEntity, pos);
                }
            }
        }
        return ItemInteractionResult.CONSUME;
    }

    //BLOCK ENTITY
    public @Nullable BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new NVLXPTBlockEntity(pos, state);
    }

    //BLOCK DESTROYED LOGIC
    @Override
    protected void onDestroyedEvent(BlockState state, Level level, BlockPos pos) {
        if (!level.isClientSide()) {
            // The instanceof check skips dropping when the entity at pos is missing or of another
            // type.
            if(level.getBlockEntity(pos) instanceof NVLXPTBlockEntity xpt_be) {
                xpt_be.dropContents();
            }
        }
    }

}
