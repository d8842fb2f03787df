/*
 * Client screen for the dye extractor menu; its constructor sets the background texture from the
 * mod's config path and sets field_2779 to 200.
 */
package hu.tornetia.nvlblocks.fabric.blocks.dye_extractor;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Screen_Abstract;
import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class DE_Screen
        extends NVL_Screen_Abstract<DE_Screen_Handler>
{

    public DE_Screen(DE_Screen_Handler pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        BG = NVL_Config.GetRL("textures/gui/de.png");
        field_2779 = 200;

    }
}
