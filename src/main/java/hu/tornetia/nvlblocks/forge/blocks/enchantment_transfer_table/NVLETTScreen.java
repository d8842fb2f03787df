/*
 * Sets up the enchantment transfer table's screen by pointing the inherited background texture at
 * its own image and giving the panel that image's size.
 */
package hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLScreen;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class NVLETTScreen extends NVLScreen<NVLETTMenu> implements NVLInterfaceLogger {

    public NVLETTScreen(NVLETTMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        // The assignments below run after the base constructor returns, so only code that reads
        // these fields later sees the table's texture and size.
        super(pMenu, pPlayerInventory, pTitle);
        // The table's panel is 245 wide and 180 high.
        CONTAINER_BACKGROUND = NVLConfig.GetRL("textures/gui/ett.png");
        imageHeight = 180;
        imageWidth = 245;
    }
}
