/*
 * Shows the decrafting table screen. The constructor wraps the table's container and sets its
 * background texture. Each foreground draw reads the tile entity's requirement message and prints
 * it in white at 128,180.
 */
package hu.tornetia.nvlblocks.guis;

import hu.tornetia.nvlblocks.common.NVLGuiContainer;
import hu.tornetia.nvlblocks.containers.NVLContainerDecraftingTable;
import hu.tornetia.nvlblocks.entities.NVLEntityDecraftingTable;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class NVLGuiDecraftingTable extends NVLGuiContainer {

	private NVLEntityDecraftingTable e;
	private String message = "";
	
	public NVLGuiDecraftingTable(InventoryPlayer inventoryPlayer, NVLEntityDecraftingTable tileEntity) {
		super(new NVLContainerDecraftingTable(inventoryPlayer, tileEntity));
		bg=new ResourceLocation(nvlLogger.getModID().toLowerCase(),"textures/gui/decraftingtablegui.png");
		e=tileEntity;
	}

	private void getInfo() {
		message = e.getReqMessage();
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// The message is read again on every foreground pass, so the text follows changes on the
		// tile entity while the screen stays open.
		getInfo();
		ctext(message,128,180,0xFFFFFF);
	}

}
