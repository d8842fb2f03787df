/*
 * Slot that accepts a stack only when its item equals the item of some stack in the filter, which
 * is copied into the slot's own list at construction.
 */
package hu.tornetia.nvlblocks.forge.components.gui;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public class NVLMultiRestrictedSlot extends NVLSlotItemHandler {

    private final ArrayList<ItemStack> restrict = new ArrayList<>();

    public NVLMultiRestrictedSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition,
            ArrayList<ItemStack> filter, boolean isActive) {
        super(itemHandler, index, xPosition, yPosition, isActive);
        this.restrict.addAll(filter);
    }

    @Override
    public boolean mayPlace(@NotNull ItemStack pStack) {
        boolean r = false;
        // Stops at the first match. An empty filter accepts nothing, and counts and components are
        // ignored.
        for (int i = 0; i < this.restrict.size() && r == false; i++) {
            r = pStack.getItem().equals(this.restrict.get(i).getItem());
        }
        return r;
    }

}
