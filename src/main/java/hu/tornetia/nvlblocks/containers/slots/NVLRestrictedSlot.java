package hu.tornetia.nvlblocks.containers.slots;

import hu.tornetia.nvlblocks.common.NVLCommonFunctions;
import hu.tornetia.nvlblocks.common.NVLSlot;
import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import net.minecraft.item.ItemStack;

/**
 * A slot over a tile-entity inventory that keeps one filter stack, given at construction, and
 * whose func_75214_a returns true only when CompareStacks reports the offered stack as matching
 * it.
 */
public class NVLRestrictedSlot extends NVLSlot
{
    /**
     * Held by reference, so later changes to the passed stack change which stacks match.
     */
    private ItemStack restrictor = null;
    
    public NVLRestrictedSlot(NVLTileEntityInventory inv, int idx, int x, int y, ItemStack filter, NVLCommonFunctions common)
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
