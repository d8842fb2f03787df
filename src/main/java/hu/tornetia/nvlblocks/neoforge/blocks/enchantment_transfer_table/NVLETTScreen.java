/*
 * Client screen type for NVLETTMenu; it adds nothing to NVLScreen beyond handing it the ett.png
 * texture location from NVLConfig.GetRL and the numbers 256 and 256.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLScreen;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class NVLETTScreen extends NVLScreen<NVLETTMenu> {
    public NVLETTScreen(NVLETTMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, NVLConfig.GetRL("textures/gui/ett.png"), 256, 256);
    }
}
