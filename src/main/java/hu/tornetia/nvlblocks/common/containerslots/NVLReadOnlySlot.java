/*
 * An inventory slot whose item check is overridden to reject every stack.
 */
package hu.tornetia.nvlblocks.common.containerslots;

import hu.tornetia.nvlblocks.common.NVLSlot;
import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;

import net.minecraft.item.ItemStack;

public class NVLReadOnlySlot extends NVLSlot {

	public NVLReadOnlySlot(NVLTileEntityInventory inv, int idx, int x, int y) {
		super(inv, idx, x, y);
	}

	/**
	 * Returning false here means no stack passes this check.
	 */
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}
}
