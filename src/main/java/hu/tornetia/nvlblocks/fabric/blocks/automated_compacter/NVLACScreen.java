/*
 * Client screen for the compacter's menu. It draws a 256 by 200 background texture and no text
 * labels. Rendering runs the inherited drawing first and then method_2380 with the mouse position.
 */
package hu.tornetia.nvlblocks.fabric.blocks.automated_compacter;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class NVLACScreen
        extends class_465<NVLACScreenHandler>
        implements NVLInterfaceLogger {

    /**
     * The whole 256 by 200 region from 0,0 of this texture is drawn.
     */
    protected static class_2960 BG = NVLConfig.id("textures/gui/ac.png");

    public NVLACScreen(NVLACScreenHandler pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void method_25426() {
        // The sizes are set before super.method_25426 so that call works with 256 by 200.
        this.field_2779 = 200;
        this.field_2792 = 256;
        super.method_25426();
    }

    @Override
    protected void method_2389(class_332 pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        pGuiGraphics.method_25302(BG, field_2776, field_2800, 0, 0, field_2792, field_2779);
    }

    @Override
    protected void method_2388(class_332 pGuiGraphics, int pMouseX, int pMouseY) {
        // no labels are drawn
    }

    @Override
    public void method_25394(class_332 pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.method_25394(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        method_2380(pGuiGraphics, pMouseX, pMouseY);
    }

}
