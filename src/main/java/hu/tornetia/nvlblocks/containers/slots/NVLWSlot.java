package hu.tornetia.nvlblocks.containers.slots;

import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot which can be used in any windows
 *  Can be restricted to compare the data held in restrictor
 *   Can use all compare functions from the entity
 *
 */
public class NVLWSlot extends Slot {

    private ItemStack restrictor = null;
    private NVLTileEntityInventory entity;
    
    public NVLWSlot(final NVLTileEntityInventory inv, int idx, int x, int y, final ItemStack filter) {
        super( inv, idx, x, y);
        restrictor = filter;
        entity = inv;
    }
    
    @Override
    public boolean func_75214_a(final ItemStack stack) {
        boolean r = false;
        // Whether a stack is accepted depends entirely on its comparison with the filter given at
        // construction, which may be null.
        r = NVLModuleItemStackHelper.CompareStacks(stack,restrictor);
        return r;
    }

}
