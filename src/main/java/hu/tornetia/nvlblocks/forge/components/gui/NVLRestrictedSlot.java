/*
 * A slot over an item handler that accepts only stacks of the same item as the filter stack given
 * at construction. The filter's count and other stack data play no part.
 */
package hu.tornetia.nvlblocks.forge.components.gui;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public class NVLRestrictedSlot extends NVLSlotItemHandler {
    private final ItemStack restrictor;

    public NVLRestrictedSlot(IItemHandler itemHandler, int index, int x, int y, ItemStack filter, boolean isActive) {
        super(itemHandler, index, x, y, isActive);
        this.restrictor = filter;
    }

    /**
     * Matches on the item only; a null filter rejects every stack.
     */
    @Override
    public boolean mayPlace(@NotNull ItemStack stack) {
        return restrictor != null && stack.getItem().equals(restrictor.getItem());
    }
}
