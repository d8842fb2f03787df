// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Messages numbered in the order they are added. Sending goes in-process: the message is written
 * with its id, read back through the id's decoder and handed to its consumer on the other side.
 * The client is the one Minecraft instance; its player is connected to the server player of the
 * same name.
 */
public class SimpleChannel {
    public record Message<M>(Class<M> type, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                             Function<FriendlyByteBuf, M> decoder, BiConsumer<M, CustomPayloadEvent.Context> consumer) {
    }

    private final ResourceLocation name;
    private final int version;
    private final List<Message<?>> messages = new ArrayList<>();

    SimpleChannel(ResourceLocation name, int version) {
        this.name = name;
        this.version = version;
    }

    public ResourceLocation getName() { return name; }

    public int getProtocolVersion() { return version; }

    /** The messages by id. */
    public List<Message<?>> getMessages() { return List.copyOf(messages); }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) {
        return new MessageBuilder<>(type, direction);
    }

    public void send(Object msg, PacketDistributor.PacketTarget target) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        Minecraft mc = Minecraft.getInstance();
        if (server == null || mc.player == null) return;
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            if (!p.getName().getString().equals(mc.player.getName().getString())) continue;
            // The server learns who sent it; a client's handler has no sender.
            deliver(msg, target.direction(), target.direction() == NetworkDirection.PLAY_TO_SERVER ? p : null);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object msg, NetworkDirection direction, ServerPlayer sender) {
        int id = -1;
        for (int i = 0; i < messages.size(); i++) if (messages.get(i).type() == msg.getClass()) id = i;
        if (id < 0) throw new IllegalStateException("No message " + msg.getClass().getName() + " on channel " + name);
        Message<Object> sent = (Message<Object>) messages.get(id);
        if (sent.direction() != direction) throw new IllegalStateException(msg.getClass().getName() + " is not sent " + direction);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeVarInt(id);
        sent.encoder().accept(msg, buf);
        Message<Object> received = (Message<Object>) messages.get(buf.readVarInt());
        received.consumer().accept(received.decoder().apply(buf), new CustomPayloadEvent.Context(sender));
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        private MessageBuilder(Class<M> type, NetworkDirection direction) {
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The handler; the stand-in's messages arrive on the main thread. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            messages.add(new Message<>(type, direction, encoder, decoder, consumer));
        }
    }
}
