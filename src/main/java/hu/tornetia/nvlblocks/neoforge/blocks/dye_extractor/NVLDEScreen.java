/*
 * Client screen for the dye extractor menu. It draws textures/gui/de.png as a 256 by 200
 * background behind the menu's slots.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.dye_extractor;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLScreen;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class NVLDEScreen extends NVLScreen<NVLDEMenu> {
    public NVLDEScreen(NVLDEMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, NVLConfig.GetRL("textures/gui/de.png"), 256, 200);
    }
}
