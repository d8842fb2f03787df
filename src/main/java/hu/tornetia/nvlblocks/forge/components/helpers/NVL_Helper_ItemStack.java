package hu.tornetia.nvlblocks.forge.components.helpers;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class NVL_Helper_ItemStack {
    public static ItemStack SetHoverName(ItemStack stack, Component text) {
        stack.m_41714_(text);
        return stack;
    }

    /**
     * A null on either side gives false. Two m_41619_ stacks match. Otherwise only the item is
     * compared, and count and tags are ignored.
     */
    public static boolean isMatch(ItemStack one, ItemStack two) {
        boolean r = false;

        if(one != null && two != null) {
            r = one.m_41619_() && two.m_41619_();
            if (!r && !one.m_41619_() && !two.m_41619_()) {
                r = one.m_41720_().equals(two.m_41720_());
            }
        }

        return r;
    }
}
