/*
 * A slot that accepts a stack only if its method_7909 equals that of the single filter stack.
 */
package hu.tornetia.nvlblocks.fabric.components.gui;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

public class NVLRestrictedSlot extends NVLSlotItemHandler {
	
	private final class_1799 restrictor;

	public NVLRestrictedSlot(class_1263 inventory, int idx, int x, int y, class_1799 filter, boolean isActive) {
		super(inventory, idx, x, y, isActive);
		this.restrictor=filter;
	}
	
	@Override
	public boolean method_7680(class_1799 stack) {
		boolean r = false;
		// A null filter rejects every stack instead of failing.
		if (restrictor!=null) {
			r=stack.method_7909().equals(restrictor.method_7909());
		}
		
		return r;
	}

}
