/*
 * Client screen for the compacter menu; its constructor sets the background texture from the mod's
 * config path and sets field_2779 to 200.
 */
package hu.tornetia.nvlblocks.fabric.blocks.automated_compacter;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Screen_Abstract;
import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class AC_Screen
        extends NVL_Screen_Abstract<AC_ScreenHandler>
{

    public AC_Screen(AC_ScreenHandler pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        BG = NVL_Config.GetRL("textures/gui/ac.png");
        field_2779 = 200;

    }
}
