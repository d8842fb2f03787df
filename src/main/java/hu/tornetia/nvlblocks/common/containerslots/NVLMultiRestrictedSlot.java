/*
 * An inventory slot that accepts a stack only if it matches at least one of the filter stacks
 * given at construction.
 */
package hu.tornetia.nvlblocks.common.containerslots;

import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class NVLMultiRestrictedSlot extends Slot {
	
	private ItemStack[] restrictors = null;
	
	public NVLMultiRestrictedSlot(NVLTileEntityInventory inv, int idx, int x, int y, ItemStack[] filter) {
		super(inv, idx, x, y);
		restrictors = filter;
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		boolean r=false;
		  
		// The loop stops at the first match. An empty filter array accepts nothing.
		for (int i=0;i<restrictors.length && !r;i++)
		{
			r=NVLModuleItemStackHelper.CompareStacks(stack,restrictors[i]);
		}
		
		return r;
	}
}
