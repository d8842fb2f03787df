package hu.tornetia.nvlblocks.forge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Screen_Abstract;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AC_Screen extends NVL_Screen_Abstract<AC_Menu> {
    public AC_Screen(AC_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // These assignments come after super, so they replace anything the parent constructor set.
        CONTAINER_BACKGROUND = NVL_Config.GetRL("textures/gui/ac.png");
        f_97727_ = 200;
    }
}
