/*
 * Draws the dye extractor's screen. The background texture BG covers the whole 256 by 200 area set
 * in method_25426, and no foreground is drawn. method_25394 renders through the superclass and
 * then calls method_2380 with the mouse position.
 */
package hu.tornetia.nvlblocks.fabric.blocks.dye_extractor;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class NVLDEScreen extends class_465<NVLDEScreenHandler> implements NVLInterfaceLogger {

    protected static class_2960 BG = NVLConfig.id("textures/gui/de.png");
    public NVLDEScreen(NVLDEScreenHandler menu, class_1661 playerInventory, class_2561 title){
        super(menu,playerInventory, title);
    }

    /**
     * Adjust the screen's dimensions here. Inventory slot positions need to be moved in the menu.
     */
    @Override
    protected void method_25426()
    {
        // These are set before the superclass call, so they are in place when it lays out the
        // screen.
        field_2779= 200;
        field_2792 = 256;
        super.method_25426();
    }
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The texture region from (0, 0), with the same width and height, is drawn at the screen's
        // left and top offsets.
        context.method_25302(BG, field_2776, field_2800, 0, 0, field_2792, field_2779);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {      }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context,mouseX,mouseY,delta);
        method_2380(context, mouseX, mouseY);
    }


}
