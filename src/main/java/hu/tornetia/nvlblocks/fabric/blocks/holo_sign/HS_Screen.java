/*
 * Screen for the holo sign menu that only sets the background texture to textures/gui/hs.png and
 * field_2779 to 93; everything else is inherited from NVL_Screen_Abstract.
 */
package hu.tornetia.nvlblocks.fabric.blocks.holo_sign;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Screen_Abstract;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Logger;
import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class HS_Screen extends NVL_Screen_Abstract<HS_ScreenHandler> implements NVL_Interface_Logger {

    public HS_Screen(HS_ScreenHandler pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        BG = NVL_Config.GetRL("textures/gui/hs.png");
        field_2779 = 93;
    }

}
