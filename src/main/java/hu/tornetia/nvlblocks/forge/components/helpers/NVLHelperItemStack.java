package hu.tornetia.nvlblocks.forge.components.helpers;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class NVLHelperItemStack {
    public static ItemStack SetHoverName(ItemStack stack, Component text) {
        stack.set(DataComponents.CUSTOM_NAME, text);
        return stack;
    }

    /**
     * A null on either side gives false. Two isEmpty stacks match. Otherwise only the item is
     * compared, and count and components are ignored.
     */
    public static boolean isMatch(ItemStack one, ItemStack two) {
        boolean r = false;

        if(one != null && two != null) {
            r = one.isEmpty() && two.isEmpty();
            if (!r && !one.isEmpty() && !two.isEmpty()) {
                r = one.getItem().equals(two.getItem());
            }
        }

        return r;
    }
}
