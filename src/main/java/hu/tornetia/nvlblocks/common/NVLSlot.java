/*
 * A container slot tied to an NVLTileEntityInventory, which it also keeps as a typed field for
 * subclasses.
 */
package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;

import net.minecraft.inventory.Slot;

/**
 * NVL Minecraft library
 *
 * @title NVLSlot
 */
public class NVLSlot extends Slot implements NVLInterfaceLogger {

	protected NVLTileEntityInventory tei;

	public NVLSlot(NVLTileEntityInventory entity, int idx, int x, int y) {
		super(entity, idx, x, y);
		this.tei = entity;
	}

}
