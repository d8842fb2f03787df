/*
 * Plain item named "Logo", kept off the creative tab, with help display off.
 */
package hu.tornetia.nvlblocks.items;

import hu.tornetia.nvlblocks.common.NVLItem;

public class NVLItemLogo extends NVLItem {

	public NVLItemLogo() {
		super();
		setItemName("Logo");
		setRegisterCreativeTab(false);
		setDisplayHelp(false);
	}

	
}
