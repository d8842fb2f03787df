/*
 * Base for the other slots here: a class_1735 whose method_7682 answer comes from an active flag,
 * set at construction and changed by setEnabled.
 */
package hu.tornetia.nvlblocks.fabric.components.gui;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;

import net.minecraft.class_1263;
import net.minecraft.class_1735;

public class NVLSlotItemHandler extends class_1735 implements NVLInterfaceLogger {
	
	private boolean active;

	public NVLSlotItemHandler(class_1263 inventory, int index, int xPosition, int yPosition, boolean isActive) {
		super(inventory, index, xPosition, yPosition);
		this.active = isActive;
	}

	@Override
    public boolean method_7682() {
        return this.active;
    }
	
	/**
	 * Changes only the flag, and takes effect on the next method_7682 call.
	 */
	public void setEnabled(boolean newActive) {
		this.active = newActive;
	}

}
