/*
 * Draws the table's menu on a 256 by 256 background texture, shifted 8 pixels below the screen's
 * top edge. No title or inventory labels are drawn. After normal rendering it draws the tooltip
 * for the hovered slot.
 */
package hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class NVLETTScreen extends class_465<NVLETTScreenHandler> implements NVLInterfaceLogger {

    protected static class_2960 BG = NVLConfig.id("textures/gui/ett.png");

    protected int SHIFTY = 8;

    public NVLETTScreen(NVLETTScreenHandler pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void method_25426() {
        // The size is set before super so its layout uses 256 rather than the default size.
        this.field_2792 = 256;
        this.field_2779 = 256;
        super.method_25426();
    }


    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(BG, this.field_2776, this.field_2800+SHIFTY, 0 , 0 , field_2792, field_2779  );
    }

    /**
     * Left empty so no text labels are drawn over the background.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }

}
