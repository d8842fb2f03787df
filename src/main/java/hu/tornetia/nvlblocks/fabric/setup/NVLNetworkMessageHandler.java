/*
 * Sets up the mod's custom play-channel payloads and provides small send helpers for them. init
 * registers four payload types with their packet codecs, two client-to-server and two
 * server-to-client, and then installs the two server-side receivers. The send methods wrap Fabric
 * networking: one sends to the server, one to a given player, and one loops over the server's
 * players.
 */
package hu.tornetia.nvlblocks.fabric.setup;

import hu.tornetia.nvlblocks.fabric.network.NVLGTBMessageServerHandler;
import hu.tornetia.nvlblocks.fabric.network.NVLGTBMessageToClient;
import hu.tornetia.nvlblocks.fabric.network.NVLGTBMessageToServer;
import hu.tornetia.nvlblocks.fabric.network.NVLXPTMessageServerHandler;
import hu.tornetia.nvlblocks.fabric.network.NVLXPTMessageToClient;
import hu.tornetia.nvlblocks.fabric.network.NVLXPTMessageToServer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class NVLNetworkMessageHandler {
    /**
     * Runs from the common initializer, so the payload types and the server handlers exist on
     * both sides.
     */
    public static void init(){
        // The payload types are registered before the server handlers below, because Fabric needs
        // a payload type registered before a receiver for it is added.
        PayloadTypeRegistry.playC2S().register(NVLGTBMessageToServer.GTB_TO_SERVER, NVLGTBMessageToServer.PACKET_CODEC);
        PayloadTypeRegistry.playS2C().register(NVLGTBMessageToClient.GTB_TO_CLIENT, NVLGTBMessageToClient.PACKET_CODEC);
        PayloadTypeRegistry.playS2C().register(NVLXPTMessageToClient.XPT_TO_CLIENT, NVLXPTMessageToClient.PACKET_CODEC);
        PayloadTypeRegistry.playC2S().register(NVLXPTMessageToServer.XPT_TO_SERVER, NVLXPTMessageToServer.PACKET_CODEC);
        NVLGTBMessageServerHandler.registerServerHandler();
        NVLXPTMessageServerHandler.registerServerHandler();
    }

    /**
     * Call only on the client.
     */
    public static void sendToServer(class_8710 msg) {
        ClientPlayNetworking.send(msg);
    }

    public static void sendToClient(class_8710 msg, class_3222 player) {
        ServerPlayNetworking.send(player, msg);
    }

    /**
     * Reaches every player of the world's server, not only those near the source.
     */
    public static void sendToAllClients(class_8710 msg, class_3218 world) {
        // A null world sends nothing and does not throw.
        if (world != null) {
            // The list comes from the world's server rather than the world itself, so players in
            // other dimensions are included too.
            for (class_3222 player : world.method_8503().method_3760().method_14571()) {
                sendToClient(msg, player);
            }
        }
    }
}
