/*
 * Container for an NVLEntityBHoloSign that lays out seven entity slots beside the player's 36
 * slots. Click numbers 1 to 6 become toggle calls on the NVLEntityBHoloSign instead of item moves,
 * and all other numbers get the superclass click handling.
 */
package hu.tornetia.nvlblocks.containers;

import hu.tornetia.nvlblocks.common.NVLContainer;
import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.containerslots.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.entities.NVLEntityBHoloSign;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class NVLContainerHoloSign extends NVLContainer {
	
	/**
	 * Vertical offset added to every slot's y position; it is static and not final, so all
	 * instances share it.
	 */
	private static int SHIFTY = 10;
	
	public NVLContainerHoloSign(final InventoryPlayer inventoryPlayer, final NVLTileEntityInventory te) {
		super(te);
		// The entity's slots 0-6 are passed to func_75146_a first and the player's after. Slot 0
		// is a plain Slot and 1 to 6 are NVLReadOnlySlot.
		func_75146_a(new Slot(entity, 0, 174, SHIFTY+10));
		func_75146_a(new NVLReadOnlySlot(entity, 1, 192, SHIFTY+28));
		func_75146_a(new NVLReadOnlySlot(entity, 2, 174, SHIFTY+46));
		func_75146_a(new NVLReadOnlySlot(entity, 3, 210, SHIFTY+46));
		func_75146_a(new NVLReadOnlySlot(entity, 4, 192, SHIFTY+64));
		func_75146_a(new NVLReadOnlySlot(entity, 5, 228, SHIFTY+28));
		func_75146_a(new NVLReadOnlySlot(entity, 6, 228, SHIFTY+64));
		// Player indices 0-8 form one row at y SHIFTY+64, below the three rows of indices 9-35 at
		// SHIFTY+10, +28 and +46.
		for(int i = 0; i < 9; ++i) {
			this.func_75146_a(new Slot(inventoryPlayer, i, 10 + i * 18, SHIFTY+10 + 54));
		}
		for(int y = 0; y < 3; ++y) {
			for(int x = 0; x < 9; ++x) {
				// Index is 9 + x + y*9 at x 10 + x*18: for y 1 and x 2 that is index 20 at x 46, y
				// SHIFTY+28.
				this.func_75146_a(new Slot(inventoryPlayer, 9 + x + y * 9, 10 + x * 18, SHIFTY+10 + y * 18));
			}
		}
	}

	@Override
	public ItemStack func_184996_a(final int slot, final int button, final ClickType clickType, final EntityPlayer player) {
		ItemStack r = NVLModuleItemStackHelper.EMPTY;
		// Numbers 1 to 4 call toggleTrans and 5 or 6 call toggleTriState, and both return the
		// empty stack. Only 0, negatives and 7 upward reach the superclass.
		if(slot > 0 && slot < 5) {
			((NVLEntityBHoloSign)entity).toggleTrans(slot);
		}
		else if(!(slot == 5 || slot == 6)) {
			r = super.func_184996_a(slot, button, clickType, player);
		}
		else {
			((NVLEntityBHoloSign)entity).toggleTriState(slot);
		}
		return r;
	}

}
