package hu.tornetia.nvlblocks.forge.blocks.dye_extractor;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Screen_Abstract;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class DE_Screen extends NVL_Screen_Abstract<DE_Menu> implements NVL_Interface_Logger {

    public DE_Screen(DE_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);

        // Background texture and panel height
        CONTAINER_BACKGROUND = NVL_Config.GetRL("textures/gui/de.png");
        // A height of 200 leaves room for the hotbar row that DE_Menu places at y=171.
        f_97727_ = 200;
    }
}
