/*
 * Wraps an item-handler slot with a mutable active flag. The constructor sets it, setEnabled
 * changes it later, and isActive reports it to the menu and screen.
 */
package hu.tornetia.nvlblocks.neoforge.components.gui;

import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;

import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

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
        // The vanilla container screen neither draws nor hovers an inactive slot, so
        // setEnabled(false) hides this slot.
        return active;
    }

    public void setEnabled(boolean newActive) {
        active = newActive;
    }
}
