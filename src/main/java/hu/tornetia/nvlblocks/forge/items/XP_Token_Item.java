/*
 * Stores an XP amount and an owner name in an item stack's tag under the keys "x" and "u", shows
 * them in the tooltip and the hover highlight, and hands them to an XPT_BlockEntity when the item
 * is used on a block. In this class, getProperties and setProperties are the only code that reads
 * or writes that tag. The tooltip, highlight and use paths each compare its result with DEFAULT to
 * tell an empty token from a filled one. Using the item on a block runs m_6225_, which passes the
 * work to UseToken.
 */
package hu.tornetia.nvlblocks.forge.items;

import hu.tornetia.nvlblocks.forge.blocks.xp_vault.XPT_BlockEntity;
import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Item_Abstract;
import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class XP_Token_Item extends NVL_Item_Abstract {

    /**
     * Record equality means any token holding xp 0 and owner "" equals DEFAULT, so it counts as
     * empty even when its tag exists.
     */
    public static record NVLItemXPTokenProperties(long xp, String owner) {
        public static final NVLItemXPTokenProperties DEFAULT = new NVLItemXPTokenProperties(0, "");
    }


    /**
     * Returns DEFAULT when m_41783_ gives null, so a stack with no tag reads as an empty token.
     */
    public static NVLItemXPTokenProperties getProperties(ItemStack stack) {
        var r = NVLItemXPTokenProperties.DEFAULT;
        var tag = stack.m_41783_();
        if (tag != null) {
            r = new NVLItemXPTokenProperties(tag.m_128454_("x"), tag.m_128461_("u"));
        }
        return r;
    }


    /**
     * Builds a new tag holding only the "u" and "x" entries; these keys must match the ones
     * getProperties reads back.
     */
    public static void setProperties(ItemStack stack, NVLItemXPTokenProperties properties) {
        var tag = new CompoundTag();
        tag.m_128359_("u", properties.owner);
        tag.m_128356_("x", properties.xp);
        stack.m_41751_(tag);
    }


    /**
     * A filled token adds one line: the belongs_to text, then the shared xt.common text if the
     * owner is the fixed common marker string, or else the owner as written, then the amount in
     * brackets. An owner "P1" with xp 120 ends in "P1 [120]"; an empty token gets the xt.empty
     * line instead.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level pLevel, @NotNull List<Component> list, @NotNull TooltipFlag pIsAdvanced) {
        super.m_7373_(stack, pLevel, list, pIsAdvanced);
        if (stack.m_41720_() instanceof XP_Token_Item) {
            var props = getProperties(stack);
            list.add((props.equals(NVLItemXPTokenProperties.DEFAULT) ?
                    NVL_Helper_Text_Utils.getLTTC("item", "xt.empty", NVL_Config.MSG_COLOR) :
                    NVL_Helper_Text_Utils.getLTTC("item", "xt.belongs_to", NVL_Config.MSG_COLOR)
                            .m_7220_(props.owner.equals("$$$---COMMON---IG(=G8=GI=GI") ?
                                    NVL_Helper_Text_Utils.getLTT("item", "xt.common") :
                                    Component.m_237113_(props.owner)
                            )
                            .m_7220_(Component.m_237113_(" [" + props.xp + "]"))
            ));
        }
    }


    /**
     * Builds the same owner-and-amount text as the tooltip; an empty token keeps the parent's
     * highlight.
     */
    @Override
    public Component getHighlightTip(ItemStack item, Component displayName) {
        var props = getProperties(item);
        if (props.equals(NVLItemXPTokenProperties.DEFAULT)) {
            return super.getHighlightTip(item, displayName);
        } else {
            return NVL_Helper_Text_Utils.getLTTC
                            ("item", "xt.belongs_to", NVL_Config.MSG_COLOR)
                    .m_7220_(props.owner.equals("$$$---COMMON---IG(=G8=GI=GI") ?
                            NVL_Helper_Text_Utils.getLTT("item", "xt.common") :
                            Component.m_237113_(props.owner)
                    )
                    .m_7220_(Component.m_237113_(" [" + props.xp + "]"));
        }
    }


    /**
     * Returns CONSUME when UseToken made a transfer and otherwise the parent's result, logging the
     * chosen result in both cases.
     */
    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext pContext) {
        Level pLevel = pContext.m_43725_();
        ItemStack pStack = pContext.m_43722_();
        BlockPos pPos = pContext.m_8083_();
        Player pPlayer = pContext.m_43723_();
        InteractionHand hand = pContext.m_43724_();
        InteractionResult r = UseToken(pLevel, pStack, pPos, pPlayer, hand) ? InteractionResult.CONSUME : super.m_6225_(pContext);
        logLine("useOn:" + r);
        return r;
    }


    /**
     * Returns true only when the level's f_46443_ flag is false, the stack holds a non-empty token
     * and the clicked position has an XPT_BlockEntity; the owner and amount then go to
     * modifyPlayerXP.
     */
    public boolean UseToken(Level level, ItemStack stack, BlockPos pos, Player player, InteractionHand hand) {
        boolean r = false;
        if (!level.f_46443_ && stack.m_41720_() instanceof XP_Token_Item) {
            var props = getProperties(stack);
            if (!props.equals(NVLItemXPTokenProperties.DEFAULT)) {
                var be = level.m_7702_(pos);
                if (be instanceof XPT_BlockEntity cbe) {
                    cbe.modifyPlayerXP(props.owner(), (int) props.xp());
                    r = true;
                    // With no player the transfer still happens and true is returned, but no
                    // message is sent and the held stack is not touched here.
                    if (player != null) {
                        player.m_213846_(NVL_Helper_Text_Utils.getLTTC
                                        ("block", "xpt.transferred", NVL_Config.MSG_COLOR)
                                .m_7220_(props.owner().equals("$$$---COMMON---IG(=G8=GI=GI") ?
                                        NVL_Helper_Text_Utils.getLTT("item", "xt.common") :
                                        Component.m_237113_(props.owner())
                                ));
                        // Swaps the held stack for ItemStack.f_41583_, so the token is used up by
                        // the transfer.
                        player.m_21008_(hand, ItemStack.f_41583_);
                    }
                } else {
                    // A block of another type, or an empty token, is only logged; r stays false,
                    // so m_6225_ falls back to the parent's result.
                    logLine("ItemInteractionResult: wrong entity type: " + be);
                }
            } else {
                logLine("ItemInteractionResult: empty token");
            }
        }
        return r;
    }

}
