/*
 * Draws the holo sign screen over a 256 by 90 background. The constructor sets SIZEX and SIZEY and
 * copies them into the inherited size fields. Each foreground pass prints pale yellow N, S, W and
 * E labels.
 */
package hu.tornetia.nvlblocks.guis;

import hu.tornetia.nvlblocks.common.NVLGuiContainer;
import hu.tornetia.nvlblocks.containers.NVLContainerHoloSign;
import hu.tornetia.nvlblocks.entities.NVLEntityBHoloSign;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class NVLGuiHoloSign extends NVLGuiContainer {

	public NVLGuiHoloSign(InventoryPlayer inventoryPlayer, NVLEntityBHoloSign tileEntity) {
		super(new NVLContainerHoloSign(inventoryPlayer,tileEntity));
		bg=new ResourceLocation(nvlLogger.getModID().toLowerCase(),"textures/gui/hsgui.png");
		SIZEX=256;
		SIZEY=90;
		field_146999_f=SIZEX;
		field_147000_g=SIZEY;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// The labels form a compass inside the 256-wide panel: W at x 176 and E at x 236 share row
		// 60, while N and S sit at x 192.
		text("N:",192,42,0xFFFFAA);
		text("S:",192,78,0xFFFFAA);
		text("W",176,60,0xFFFFAA);
		text("E",236,60,0xFFFFAA);
		if(field_147002_h.func_75139_a(0).func_75216_d()) {
		}
	}

}
