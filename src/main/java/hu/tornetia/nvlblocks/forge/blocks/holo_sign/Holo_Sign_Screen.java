/*
 * Sets up the Holo-Sign container screen. The constructor hands menu, inventory and title to the
 * shared screen base, then replaces the background texture and one size field with this block's
 * own values.
 */
package hu.tornetia.nvlblocks.forge.blocks.holo_sign;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Screen_Abstract;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Holo-Sign (f_97726_ - Szélesség,f_97727_ - Magasság)
 */
public class Holo_Sign_Screen extends NVL_Screen_Abstract<Holo_Sign_Menu> implements NVL_Interface_Logger {

    public Holo_Sign_Screen(Holo_Sign_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // These assignments come after super, so they override any values the base constructor put
        // in these fields.
        CONTAINER_BACKGROUND = NVL_Config.GetRL("textures/gui/hs.png");
        f_97727_ = 93;
    }

}
