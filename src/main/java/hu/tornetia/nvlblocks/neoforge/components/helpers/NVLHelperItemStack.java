/*
 * Sets an item stack's display name by storing the text in its custom-name data component,
 * changing that stack itself.
 */
package hu.tornetia.nvlblocks.neoforge.components.helpers;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class NVLHelperItemStack {
    public static ItemStack SetHoverName(ItemStack stack, Component text) {
        stack.set(DataComponents.CUSTOM_NAME, text);
        // Returns the stack it was given, so the call can be chained.
        return stack;
    }
}
