package hu.tornetia.nvlblocks.guis;

import hu.tornetia.nvlblocks.common.NVLGuiContainer;
import hu.tornetia.nvlblocks.containers.NVLContainerBC;
import hu.tornetia.nvlblocks.entities.NVLEntityBBlockCompressor;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * The compressor's screen: the container's slots over its background, at the base screen's
 * 256x256.
 */
public class NVLGuiBC extends NVLGuiContainer {

	public NVLGuiBC(InventoryPlayer inventoryPlayer, NVLEntityBBlockCompressor tileEntity) {
		super(new NVLContainerBC(inventoryPlayer, tileEntity));
		bg=new ResourceLocation(nvlLogger.getModID().toLowerCase(),"textures/gui/bcgui.png");
	}

}
