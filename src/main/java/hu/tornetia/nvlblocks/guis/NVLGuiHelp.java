package hu.tornetia.nvlblocks.guis;

import hu.tornetia.nvlblocks.common.NVLGuiContainer;
import hu.tornetia.nvlblocks.containers.NVLContainerHelp;
import hu.tornetia.nvlblocks.entities.NVLEntityBHelp;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * The help block's screen: its ten read-only slots over the background.
 */
public class NVLGuiHelp extends NVLGuiContainer {

	public NVLGuiHelp(InventoryPlayer inventoryPlayer, NVLEntityBHelp tileEntity) {
		super(new NVLContainerHelp(inventoryPlayer, tileEntity));
		bg=new ResourceLocation(nvlLogger.getModID().toLowerCase(),"textures/gui/helpgui.png");
	}

}
