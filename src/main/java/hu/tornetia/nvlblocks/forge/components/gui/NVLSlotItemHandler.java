/*
 * isActive reports the stored flag, and setEnabled changes it at run time, so the container screen
 * can skip an inactive slot for drawing and clicks. The subclasses here override only mayPlace.
 */
package hu.tornetia.nvlblocks.forge.components.gui;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Base for the slot types here, holding an active flag set at construction.
 */
public class NVLSlotItemHandler extends SlotItemHandler implements NVLInterfaceLogger {
    private boolean active;

    public NVLSlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition, boolean isActive) {
        super(itemHandler, index, xPosition, yPosition);
        this.active = isActive;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    public void setEnabled(boolean newActive) {
        active = newActive;
    }
}
