/*
 * Slot that takes only stacks NVLBlockCompressor.CompressStacks lists as compressed, or an empty
 * stack when built with allowEmpty. It also caps how many it holds by how much decompression
 * yields.
 */
package hu.tornetia.nvlblocks.containers.slots;

import hu.tornetia.nvlblocks.blocks.NVLBlockCompressor;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.entities.NVLEntityBBlockCompressor;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class NVLBCDSlot extends Slot {

	private boolean allow = false;

	public NVLBCDSlot(final IInventory inventory, final int idx, final int x, final int y, final NVLEntityBBlockCompressor entity, final boolean allowEmpty) {
		super(inventory, idx, x, y);
		allow = allowEmpty;
	}

	@Override
	public boolean func_75214_a(final ItemStack stack) {
		boolean r = false;
		// getCompressedIndex gives -1 for items with no compressed entry, so those are refused
		// unless the stack is empty and allowed.
		r = (allow && NVLModuleItemStackHelper.isEmpty(stack)) || NVLBlockCompressor.CompressStacks.getCompressedIndex(stack) > -1;
		return r;
	}

	/**
	 * Holds no more compressed items than the nine decompress outputs can show, so taking the
	 * outputs loses nothing.
	 */
	@Override
	public int func_178170_b(final ItemStack stack) {
		int r = super.func_178170_b(stack);
		int idx = NVLBlockCompressor.CompressStacks.getCompressedIndex(stack);
		if(idx > -1) {
			// Example: if the compressible's func_77976_d is 64 and the ratio is 9, the cap is
			// 9*64/9 = 64. With ratio 2 it is 288, so the superclass value stays; integer division
			// rounds down.
			r = Math.min(r, 9 * NVLBlockCompressor.CompressStacks.getCompressible(idx).func_77976_d() / NVLBlockCompressor.CompressStacks.getRatio(idx));
		}
		return r;
	}

}
