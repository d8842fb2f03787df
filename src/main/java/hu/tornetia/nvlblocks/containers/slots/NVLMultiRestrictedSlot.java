/*
 * A plain Slot over a tile-entity inventory whose func_75214_a returns true when the offered stack
 * matches any of several filter stacks, tried in array order with CompareStacks.
 */
package hu.tornetia.nvlblocks.containers.slots;

import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class NVLMultiRestrictedSlot extends Slot
{
    private ItemStack[] restrictors = null;
    
    public NVLMultiRestrictedSlot(NVLTileEntityInventory inv, int idx, int x, int y, ItemStack[] filter)
    {
        super(inv, idx, x, y);
        restrictors = filter;
    }    
    

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        boolean r = false;
        int i = 0;
        // The loop stops at the first match; with an empty filter array r stays false, so every
        // stack is rejected.
        while (i<restrictors.length && !r)
        {
            r= NVLModuleItemStackHelper.CompareStacks(stack, restrictors[i]);
            i++;
        }
        
        return r;
    }    
    
    
}
