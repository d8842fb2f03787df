// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class CustomPayloadEvent extends Event {
    /** What a message's handler learns about its delivery. */
    public static class Context {
        private final ServerPlayer sender;
        private boolean handled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The player who sent it to the server; null on the client. */
        public ServerPlayer getSender() { return sender; }

        public boolean isClientSide() { return sender == null; }

        public void setPacketHandled(boolean handled) { this.handled = handled; }
    }
}
