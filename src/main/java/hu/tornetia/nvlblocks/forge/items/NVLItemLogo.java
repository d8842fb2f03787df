/*
 * Defines a decorative item that stays out of the creative tab, shows no name when selected, and
 * adds no tooltip lines.
 */
package hu.tornetia.nvlblocks.forge.items;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLItem;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

public class NVLItemLogo extends NVLItem {

    public NVLItemLogo() {
        setRegisterCreativeTab(false);
    }

    @Override
    public Component getHighlightTip(ItemStack item, Component displayName) {
        return Component.empty();
    }

    /**
     * Does not call super, so any tooltip lines from the base NVLItem are suppressed too.
     */
    @Override
    public void appendHoverText(@NotNull ItemStack pStack, @NotNull TooltipContext pContext, List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
    }
}
