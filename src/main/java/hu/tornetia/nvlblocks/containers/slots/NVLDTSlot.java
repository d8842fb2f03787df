/*
 * Slot for an NVLEntityDecraftingTable whose index 0 accepts a stack only while the table's isFree
 * is true and the slot is empty; other indices accept any stack.
 */
package hu.tornetia.nvlblocks.containers.slots;

import hu.tornetia.nvlblocks.common.NVLSlot;
import hu.tornetia.nvlblocks.entities.NVLEntityDecraftingTable;

import net.minecraft.item.ItemStack;

public class NVLDTSlot extends NVLSlot {

	public NVLDTSlot(final NVLEntityDecraftingTable entity, final int idx, final int x, final int y) {
		super(entity, idx, x, y);
	}

	@Override
	public boolean func_75214_a(final ItemStack itemStack) {
		boolean r = true;
		if(field_75222_d == 0) {
			r = ((NVLEntityDecraftingTable)tei).isFree() && !func_75216_d(); //only if the table is free and this slot is empty
		}
		return r;
	}

}
