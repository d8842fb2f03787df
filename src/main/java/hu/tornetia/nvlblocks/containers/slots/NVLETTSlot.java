/*
 * Gives the enchantment transfer table's slots an insert filter that restricts only slot index 0.
 */
package hu.tornetia.nvlblocks.containers.slots;

import hu.tornetia.nvlblocks.entities.NVLEntityEncTransTable;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot with filter for the enchantment transfer table
 *
 */
public class NVLETTSlot extends Slot {

    private NVLEntityEncTransTable TE = null;
    
    public NVLETTSlot(final IInventory inv, int idx, int x, int y,final NVLEntityEncTransTable entity) {
        super( inv, idx, x, y);
        TE = entity;
    }
    
    @Override
    public boolean func_75214_a(final ItemStack stack) {
        boolean r = true;        
        if (this.field_75222_d == 0) {//Only restrict access to the first stack
            // Slot 0 accepts a stack only while the table reports free, the slot is empty, and the
            // stack passes func_77948_v; other indices accept anything.
            r = TE.isFree() && !this.func_75216_d() && stack.func_77948_v();
        }
        return r;
    }

}
