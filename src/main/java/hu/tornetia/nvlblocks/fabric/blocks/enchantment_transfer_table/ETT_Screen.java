/*
 * Client screen for the table: it points the background at textures/gui/ett.png and sets a
 * vertical shift of 16 for NVL_Screen_Abstract.
 */
package hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Screen_Abstract;
import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class ETT_Screen extends NVL_Screen_Abstract<ETT_ScreenHandler> {
    public ETT_Screen(ETT_ScreenHandler pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        BG = NVL_Config.GetRL("textures/gui/ett.png");
        SHIFT_Y = 16;
    }
}
