/*
 * A slot that accepts a stack only when its method_7909 equals that of some stack in a filter list
 * copied in at construction.
 */
package hu.tornetia.nvlblocks.fabric.components.gui;

import java.util.ArrayList;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

public class NVLMultiRestrictedSlot extends NVLSlotItemHandler {
	
	private final ArrayList<class_1799> restrictors = new ArrayList<>();

	public NVLMultiRestrictedSlot(class_1263 inventory, int idx, int x, int y, ArrayList<class_1799> filter, boolean isActive) {
		super(inventory, idx, x, y, isActive);
        // Copies the entries, so later changes to the caller's list do not affect this slot.
        this.restrictors.addAll(filter);
	}
	
	@Override
	public boolean method_7680(class_1799 stack) {
		boolean r = false;
		// Stops at the first match, and an empty filter list rejects every stack.
		for (int i=0;i<this.restrictors.size() && !r;i++) { 
			r=stack.method_7909().equals(this.restrictors.get(i).method_7909());
		}
		return r;
	}

}
