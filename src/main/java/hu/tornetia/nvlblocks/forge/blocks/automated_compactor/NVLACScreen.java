/*
 * Screen for NVLACMenu that keeps NVLScreen's behaviour and only swaps in the ac.png background
 * with a panel height of 200.
 */
package hu.tornetia.nvlblocks.forge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLScreen;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class NVLACScreen extends NVLScreen<NVLACMenu> {
    public NVLACScreen(NVLACMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // Assigned after super, so these replace any values NVLScreen's constructor set.
        CONTAINER_BACKGROUND = NVLConfig.GetRL("textures/gui/ac.png");
        imageHeight = 200;
    }
}
