/*
 * A slot whose func_75214_a returns false for every stack; everything else comes from NVLSlot with
 * the given shared NVLCommonFunctions.
 */
package hu.tornetia.nvlblocks.containers.slots;

import hu.tornetia.nvlblocks.common.NVLCommonFunctions;
import hu.tornetia.nvlblocks.common.NVLSlot;
import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;

import net.minecraft.item.ItemStack;

public class NVLReadOnlySlot extends NVLSlot
{

    public NVLReadOnlySlot(NVLTileEntityInventory inv, int idx, int x, int y,NVLCommonFunctions common)
    {
        super(inv, idx, x, y,common);
    }
    
    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return false;
    }
    
}
