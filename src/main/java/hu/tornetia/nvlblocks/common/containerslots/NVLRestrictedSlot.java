/*
 * An inventory slot that accepts only stacks matching the single filter stack given at
 * construction.
 */
package hu.tornetia.nvlblocks.common.containerslots;

import hu.tornetia.nvlblocks.common.NVLSlot;
import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import net.minecraft.item.ItemStack;

public class NVLRestrictedSlot extends NVLSlot {

	public NVLRestrictedSlot(NVLTileEntityInventory inv, int idx, int x, int y, ItemStack filter) {
		super(inv, idx, x, y);
		// The field's null initializer runs before this constructor body, so this assignment is
		// the value that remains.
		restrictor=filter;
	}

	private ItemStack restrictor = null;

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		boolean r=false;
		
		r=NVLModuleItemStackHelper.CompareStacks(stack,restrictor);
		
		return r;
	}

}
