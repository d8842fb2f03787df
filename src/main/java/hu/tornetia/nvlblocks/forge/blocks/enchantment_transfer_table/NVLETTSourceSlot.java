package hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.forge.components.gui.NVLSlotItemHandler;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Special source slot for the transfer table,
 * may be placeable only if an enchantable item is given.
 */
public class NVLETTSourceSlot extends NVLSlotItemHandler {

    private final IItemHandler inv;

    public NVLETTSourceSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition, boolean isActive) {
        super(itemHandler, index, xPosition, yPosition, isActive);
        inv = itemHandler;
    }

    @Override
    public boolean mayPlace(@NotNull ItemStack stack) {
        // This also refuses topping up an occupied source, since handler slot 0 must be empty.
        return (stack.isEnchantable() || stack.isEnchanted() || stack.getItem().equals(Items.ENCHANTED_BOOK))
                && areResultsFree();
    }

    /**
     * Only place an enchantable if slot 0 and the remaining slots (17..25) are free
     *
     * @return slots free
     */
    private boolean areResultsFree() {
        boolean r = false;
        // A handler with 25 or fewer slots never accepts an item here, because indices up to 25
        // are read.
        if (inv.getSlots() > NVLETTBlockEntity.SlotTargetBooksEnd) {
            r = inv.getStackInSlot(NVLETTBlockEntity.SlotSource).isEmpty();
            int i = NVLETTBlockEntity.SlotTargetBooksStart;
            // The check stops at the first occupied remaining slot.
            while (i <= NVLETTBlockEntity.SlotTargetBooksEnd && r) {
                r = inv.getStackInSlot(i).isEmpty();
                i++;
            }
        }
        return r;
    }

}
