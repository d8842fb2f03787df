/*
 * A ten-slot inventory whose overrides report size 0, reject every stack in func_94041_b, return
 * EMPTY from func_70298_a and ignore func_70299_a, so setSlot is the only method here that fills
 * its slots.
 */
package hu.tornetia.nvlblocks.entities;

import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import net.minecraft.item.ItemStack;

public class NVLEntityBHelp extends NVLTileEntityInventory
{

    public NVLEntityBHelp()
    {
        Inv = new ItemStack[10];
        func_174888_l();
    }
    
    public void setSlot(int slot, ItemStack stack)
    {
        // No bounds check: slot must be 0 to 9, and the stack is stored as given.
        Inv[slot] = stack;
    }
     
    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return false;
    }
    
    
    @Override
    public int func_70302_i_()
    {
        return 0;
    }
     
    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        return NVLModuleItemStackHelper.EMPTY;   
    }
     
    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        
    }
    
   
    
}
