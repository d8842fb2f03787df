/*
 * Defines an item that stays out of the creative tab and shows neither a hotbar name nor a
 * tooltip.
 */
package hu.tornetia.nvlblocks.neoforge.items;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLItem;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

public class NVLItemLogo extends NVLItem {

    public NVLItemLogo() {
        super();
        setRegisterCreativeTab(false);
    }

    /**
     * Returning an empty component blanks the name that normally appears above the hotbar when the
     * item is selected.
     */
    @Override
    @NotNull
    public Component getHighlightTip(@NotNull ItemStack item, @NotNull Component displayName) {
        return Component.empty();
    }

    // no tooltip for the logo item
    @Override
    public void appendHoverText(@NotNull ItemStack pStack,
                                @NotNull TooltipContext pContext,
                                List<Component> pTooltipComponents,
                                @NotNull TooltipFlag pTooltipFlag) {
    }
}
