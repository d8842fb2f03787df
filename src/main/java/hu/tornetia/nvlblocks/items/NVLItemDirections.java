/*
 * Holds one EnumFacing fixed at construction and keeps the item out of the creative tab.
 */
package hu.tornetia.nvlblocks.items;

import hu.tornetia.nvlblocks.common.NVLItem;

import net.minecraft.util.EnumFacing;

public class NVLItemDirections extends NVLItem {
	private EnumFacing myFacing;
	
	public NVLItemDirections(EnumFacing facing) {
		// For example, EnumFacing.NORTH gives the name "NVLItemDirections_NORTH".
		setItemName("NVLItemDirections_"+facing.name());
		setRegisterCreativeTab(false);
		setDisplayHelp(false);
		myFacing = facing;
	}

	/**
	 * @return the myFacing
	 */
	public EnumFacing getFacing() {
		return myFacing;
	}

}
