/*
 * Registers the mod's four custom payloads and offers thin send helpers. The payloads are an XP
 * token pair and a GTB pair, each with a client-bound and a server-bound direction. Types and
 * stream codecs come from the message classes, and handling goes to NVLMessageHandlers.
 */
package hu.tornetia.nvlblocks.neoforge.setup;

import hu.tornetia.nvlblocks.neoforge.network.NVLGTBNetworkMessageToClient;
import hu.tornetia.nvlblocks.neoforge.network.NVLGTBNetworkMessageToServer;
import hu.tornetia.nvlblocks.neoforge.network.NVLMessageHandlers;
import hu.tornetia.nvlblocks.neoforge.network.NVLXPTNetworkMessageToClient;
import hu.tornetia.nvlblocks.neoforge.network.NVLXPTNetworkMessageToServer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NVLNetworkMessageHandler {

    /**
     * Connecting peers must carry a matching version string for these payloads.
     */
    private static final String PROTOCOL_VERSION = "767";

    public static void init(RegisterPayloadHandlersEvent event) {
        // The version applies to every payload registered through this registrar.
        final PayloadRegistrar registrar = event.registrar(NVLConfig.MOD_ID).versioned(PROTOCOL_VERSION);
        // playToClient payloads are decoded and handled on the client, while playToServer ones are
        // handled on the server.
        registrar.playToClient(NVLXPTNetworkMessageToClient.TYPE,
                NVLXPTNetworkMessageToClient.STREAM_CODEC,
                NVLMessageHandlers::handleClientPacket);
        registrar.playToServer(NVLXPTNetworkMessageToServer.TYPE,
                NVLXPTNetworkMessageToServer.STREAM_CODEC,
                NVLMessageHandlers::handleServerPacket);
        registrar.playToClient(NVLGTBNetworkMessageToClient.TYPE,
                NVLGTBNetworkMessageToClient.STREAM_CODEC,
                NVLMessageHandlers::handleGTBClientPacket);
        registrar.playToServer(NVLGTBNetworkMessageToServer.TYPE,
                NVLGTBNetworkMessageToServer.STREAM_CODEC,
                NVLMessageHandlers::handleGTBServerPacket);
    }

    /**
     * This targets the connected server, so it is only meaningful from client code.
     */
    public static void sendToServer(final CustomPacketPayload msg) {
        PacketDistributor.sendToServer(msg);
    }

    public static void sendToAllClients(final CustomPacketPayload msg) {
        // This reaches every player on the current server, not only those near a position.
        PacketDistributor.sendToAllPlayers(msg);
    }
}
