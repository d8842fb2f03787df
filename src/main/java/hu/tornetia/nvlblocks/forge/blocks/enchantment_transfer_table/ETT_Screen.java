package hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Screen_Abstract;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ETT_Screen extends NVL_Screen_Abstract<ETT_Menu> implements NVL_Interface_Logger {

    public ETT_Screen(ETT_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // These sizes must hold the ETT_Menu slot positions, which reach x 211 and y 127.
        CONTAINER_BACKGROUND = NVL_Config.GetRL("textures/gui/ett.png");
        f_97727_ = 180;
        f_97726_ = 245;
    }
}
