/*
 * Client screen for the compactor menu. It draws textures/gui/ac.png as a 256 by 200 background
 * behind the menu's slots.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLScreen;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class NVLACScreen extends NVLScreen<NVLACMenu> {
    public NVLACScreen(NVLACMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, NVLConfig.GetRL("textures/gui/ac.png"), 256, 200);
    }
}
