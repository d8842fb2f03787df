/*
 * Runs the mod's common setup once when Fabric loads it, by calling each registry's setup in a
 * fixed sequence. The sequence is: the item group, data components, items, block item-group
 * memberships, block entity types, screen handlers, sounds, and last the network message handler.
 */
package hu.tornetia.nvlblocks.fabric;

import hu.tornetia.nvlblocks.fabric.components.NVLItemGroup;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockScreenHandlerRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLDataComponentsRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLItemRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLNetworkMessageHandler;
import hu.tornetia.nvlblocks.fabric.setup.NVLSoundRegistry;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric version of the NVLBlocks mod.
 *
 */
public class NVLBlocks implements ModInitializer {

    @Override
    public void onInitialize() {
        NVLItemGroup.register();

        NVLDataComponentsRegistry.register();
        NVLItemRegistry.Init();
        NVLBlockRegistry.registerItemGroupMemberships();

        NVLBlockEntityRegistry.register();

        NVLBlockScreenHandlerRegistry.register();

        NVLSoundRegistry.register();

        NVLNetworkMessageHandler.init();

    }
}
