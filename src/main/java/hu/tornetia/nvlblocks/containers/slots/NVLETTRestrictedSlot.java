/*
 * A slot over an NVLEntityEncTransTable inventory that keeps one filter stack, given at
 * construction, and whose func_75214_a returns true only when
 * NVLModuleItemStackHelper.CompareStacks reports the offered stack as matching that filter.
 */
package hu.tornetia.nvlblocks.containers.slots;

import hu.tornetia.nvlblocks.common.NVLCommonFunctions;
import hu.tornetia.nvlblocks.common.NVLSlot;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.entities.NVLEntityEncTransTable;

import net.minecraft.item.ItemStack;

public class NVLETTRestrictedSlot extends NVLSlot
{
    /**
     * Holds the passed filter by reference, so later changes to that stack change which stacks
     * match.
     */
    private ItemStack restrictor = null;
    
    public NVLETTRestrictedSlot(NVLEntityEncTransTable inv, int idx, int x, int y, ItemStack filter, NVLCommonFunctions common)
    {
        super(inv, idx, x, y, common);
        restrictor = filter;
    }    
    

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        boolean r = false;
        
        r= NVLModuleItemStackHelper.CompareStacks(stack, restrictor);
        
        return r;
    } 
    
    
    
}
