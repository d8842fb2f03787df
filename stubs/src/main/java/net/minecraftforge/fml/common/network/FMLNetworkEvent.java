// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

public class FMLNetworkEvent extends Event {
    private final FMLProxyPacket packet;

    FMLNetworkEvent(FMLProxyPacket packet) {
        this.packet = packet;
    }

    public FMLProxyPacket getPacket() {
        return packet;
    }

    /** A packet the client got from the server. */
    public static class ClientCustomPacketEvent extends FMLNetworkEvent {
        public ClientCustomPacketEvent(FMLProxyPacket packet) {
            super(packet);
        }
    }
}
