/*
 * Opens the screen for NVLEntityEncTransTable by wrapping its container and pointing the
 * background at ettgui.png under the lower-cased mod ID. It draws no text of its own; the rest
 * comes from NVLGuiContainer.
 */
package hu.tornetia.nvlblocks.guis;

import hu.tornetia.nvlblocks.common.NVLGuiContainer;
import hu.tornetia.nvlblocks.containers.NVLContainerEncTransTable;
import hu.tornetia.nvlblocks.entities.NVLEntityEncTransTable;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class NVLGuiEncTransTable extends NVLGuiContainer {
	
	public NVLGuiEncTransTable(InventoryPlayer inventoryPlayer, NVLEntityEncTransTable tileEntity) {
		super(new NVLContainerEncTransTable(inventoryPlayer, tileEntity));
		bg=new ResourceLocation(nvlLogger.getModID().toLowerCase(),"textures/gui/ettgui.png");
	}

}
