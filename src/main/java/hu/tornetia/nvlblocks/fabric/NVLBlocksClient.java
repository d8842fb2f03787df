/*
 * Performs the client-only setup in a fixed sequence. It registers the client side of the screen
 * handlers, then the client handlers from NVLXPTMessageClientHandlers and
 * NVLGTBMessageClientHandler, then the block occlusion settings, and last the block entity
 * renderers.
 */
package hu.tornetia.nvlblocks.fabric;

import hu.tornetia.nvlblocks.fabric.network.NVLGTBMessageClientHandler;
import hu.tornetia.nvlblocks.fabric.network.NVLXPTMessageClientHandlers;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockScreenHandlerRegistry;

import net.fabricmc.api.ClientModInitializer;

/**
 * Fabric client-side initialization.
 *
 */
public class NVLBlocksClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        NVLBlockScreenHandlerRegistry.registerClient();
        NVLXPTMessageClientHandlers.registerNVLXPTNetworkMessageToAllClientsHandler();
        NVLGTBMessageClientHandler.registerClientHandler();
        NVLBlockRegistry.AddOcclusion();
        NVLBlockEntityRegistry.RegisterRendererClient();
    }
}
