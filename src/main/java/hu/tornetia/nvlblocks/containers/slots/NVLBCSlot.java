/*
 * Slot that takes only stacks NVLBlockCompressor.CompressStacks lists as compressible, or an empty
 * stack when allowEmpty is set.
 */
package hu.tornetia.nvlblocks.containers.slots;

import hu.tornetia.nvlblocks.blocks.NVLBlockCompressor;
import hu.tornetia.nvlblocks.common.NVLSlot;
import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import net.minecraft.item.ItemStack;

public class NVLBCSlot extends NVLSlot {

	private boolean allow = false;

	public NVLBCSlot(final NVLTileEntityInventory inventory, final int idx, final int x, final int y, final boolean allowEmpty) {
		super(inventory, idx, x, y);
		allow = allowEmpty;
	}

	@Override
	public boolean func_75214_a(final ItemStack stack) {
		boolean r = false;
		// allowEmpty lets only the empty stack through; any other stack still needs a compressible
		// index above -1.
		r = (allow && NVLModuleItemStackHelper.isEmpty(stack)) || NVLBlockCompressor.CompressStacks.getCompressibleIndex(stack) > -1;
		return r;
	}

}
