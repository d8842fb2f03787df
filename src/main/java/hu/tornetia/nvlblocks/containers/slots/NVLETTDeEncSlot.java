/*
 * Slot that accepts a stack only when the stack's func_77948_v returns true and refuses every
 * other stack.
 */
package hu.tornetia.nvlblocks.containers.slots;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class NVLETTDeEncSlot extends Slot {

	public NVLETTDeEncSlot(IInventory inventory, int idx, int x, int y) {
		super(inventory, idx, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return stack.func_77948_v();
	}

}
