/*
 * Holds one EnumFacing fixed at construction, like NVLItemDirections, but names the item after a
 * pair of facings.
 */
package hu.tornetia.nvlblocks.items;

import hu.tornetia.nvlblocks.common.NVLItem;

import net.minecraft.util.EnumFacing;

public class NVLItemDirections2 extends NVLItem {
	private EnumFacing myFacing;
	
	public NVLItemDirections2(EnumFacing facing) {
		// For NORTH the name is "NVLItemDirections2_NORTH-" followed by the name of
		// NORTH.func_176734_d().
		setItemName("NVLItemDirections2_"+facing.name()+"-"+facing.func_176734_d().name());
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
