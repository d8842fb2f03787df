/*
 * A slot whose method_7680 always returns false, so it refuses every stack offered. Its active
 * state still comes from NVLSlotItemHandler.
 */
package hu.tornetia.nvlblocks.fabric.components.gui;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

public class NVLReadOnlySlot extends NVLSlotItemHandler {

	public NVLReadOnlySlot(class_1263 inventory, int idx, int x, int y, boolean isActive) {
		super(inventory, idx, x, y, isActive);
	}
	
	@Override
	public boolean method_7680(class_1799 stack) {
		return false;
	}

}
