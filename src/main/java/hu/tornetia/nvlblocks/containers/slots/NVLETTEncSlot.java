/*
 * Slot that accepts a stack when either func_77956_u or func_77948_v returns true, a wider check
 * than NVLETTDeEncSlot.
 */
package hu.tornetia.nvlblocks.containers.slots;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class NVLETTEncSlot extends Slot {

	public NVLETTEncSlot(IInventory inventory, int idx, int x, int y) {
		super(inventory, idx, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return stack.func_77956_u()||stack.func_77948_v();
	}

}
