/*
 * Restricts the source slot of the enchantment transfer table. An item is accepted only if it can
 * carry enchantments, and only while the source slot and every result slot in the same item
 * handler are empty.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.neoforge.components.gui.NVLSlotItemHandler;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public class NVLETTSourceSlot extends NVLSlotItemHandler {

    /**
     * The handler is kept here so the placement check can look at the table's other slots, not
     * just its own.
     */
    private final IItemHandler inv;

    public NVLETTSourceSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition, boolean isActive) {
        super(itemHandler, index, xPosition, yPosition, isActive);
        inv = itemHandler;
    }

    @Override
    public boolean mayPlace(@NotNull ItemStack stack) {
        // Placement needs both conditions: an enchantable, enchanted or enchanted-book item, and
        // free result slots.
        return (stack.isEnchantable() || stack.isEnchanted() ||
                stack.getItem().equals(Items.ENCHANTED_BOOK))
                && areResultsFree();
    }

    // True only if slot 0 and the result slots 17-25 are all empty
    private boolean areResultsFree() {
        boolean r = false;
        // If the handler has too few slots to reach the last result index, r stays false and
        // nothing can be placed.
        if(inv.getSlots() > NVLETTBlockEntity.SlotTargetBooksEnd) {
            r = inv.getStackInSlot(NVLETTBlockEntity.SlotSource).isEmpty();
            // The loop stops at the first occupied slot because r turns false.
            for(int i = NVLETTBlockEntity.SlotTargetBooksStart; i <= NVLETTBlockEntity.SlotTargetBooksEnd && r; i++){
                r = inv.getStackInSlot(i).isEmpty();
            }
        }
        return r;
    }
}
