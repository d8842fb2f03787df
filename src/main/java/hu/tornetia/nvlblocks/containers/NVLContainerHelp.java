/*
 * Builds the slot layout for an NVLEntityBHelp container: ten NVLReadOnlySlot slots, nine in a 3x3
 * grid and one beside it, with both transfer hooks always returning false.
 */
package hu.tornetia.nvlblocks.containers;

import hu.tornetia.nvlblocks.common.NVLContainer;
import hu.tornetia.nvlblocks.common.containerslots.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.entities.NVLEntityBHelp;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class NVLContainerHelp extends NVLContainer {

	/**
	 * Top y of the grid; slot 9 also uses it.
	 */
	private static int SHIFTY = 121;

	public NVLContainerHelp(final InventoryPlayer inventoryPlayer, final NVLEntityBHelp te) {
		super(te);

		// Display grid 0-8 (3x3)
		for (int y = 0; y < 3; ++y) {
			for (int x = 0; x < 3; ++x) {
				// Index runs row by row, e.g. x=2, y=1 gives index 5 at (163, 139).
				func_75146_a(new NVLReadOnlySlot(entity, x + y * 3, 127 + x * 18, SHIFTY + y * 18));
			}
		}

		// Slot 9 sits level with the grid's middle row.
		func_75146_a(new NVLReadOnlySlot(entity, 9, 220, SHIFTY + 18));
	}

	@Override
	protected boolean transferToPlayer(final EntityPlayer player, final int slot, final ItemStack stackInSlot) {
		// Returns false for every slot and stack.
		return false;
	}

	@Override
	protected boolean transferToContainer(final EntityPlayer player, final int slot, final ItemStack stackInSlot) {
		return false;
	}

}
