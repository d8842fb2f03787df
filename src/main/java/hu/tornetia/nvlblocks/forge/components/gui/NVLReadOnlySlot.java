/*
 * A slot over an item handler that refuses every stack offered through mayPlace. Only placing is
 * blocked here, not taking.
 */
package hu.tornetia.nvlblocks.forge.components.gui;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public class NVLReadOnlySlot extends NVLSlotItemHandler {

    public NVLReadOnlySlot(IItemHandler itemHandler, int index, int x, int y, boolean isActive) {
        super(itemHandler, index, x, y, isActive);
    }

    @Override
    public boolean mayPlace(@NotNull ItemStack stack) {
        return false;
    }
}
