/*
 * Draws the holo sign's container screen: a 256 by 93 background texture at the panel origin, then
 * the standard container content, then tooltips for the slot under the mouse.
 */
package hu.tornetia.nvlblocks.fabric.blocks.holo_sign;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Holo_Sign Screen
 */
public class NVLHSScreen extends class_465<NVLHSScreenHandler>  implements NVLInterfaceLogger
{
    protected static class_2960 BG = NVLConfig.id( "textures/gui/hs.png");

    public NVLHSScreen(NVLHSScreenHandler pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void method_25426() {
        // The size is set before super runs, because super uses it to centre the panel and set
        // field_2776 and field_2800.
        this.field_2779 = 93;
        this.field_2792 = 256;
        super.method_25426();
    }

    @Override
    protected void method_2389(class_332 pGuiG, float pPartialTick, int pMouseX, int pMouseY) {
        pGuiG.method_25302(BG, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    /**
     * Left empty so that no labels are drawn over the texture.
     */
    @Override
    protected void method_2388(class_332 pGuiG, int pMouseX, int pMouseY) {

    }

    @Override
    public void method_25394(class_332 pGuiG, int pMouseX, int pMouseY, float pPartialTick) {
        super.method_25394(pGuiG, pMouseX, pMouseY, pPartialTick);
        // Tooltips are drawn after super so they appear on top of the slots.
        this.method_2380(pGuiG, pMouseX, pMouseY);
    }

}
