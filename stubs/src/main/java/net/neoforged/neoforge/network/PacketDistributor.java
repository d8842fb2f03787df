// Stand-in for NeoForge 21.1 / FML, written from the mod's calls; not the loader's code.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends payloads in-process: each goes through its codec to bytes and back, then to the handler
 * registered for its direction. The client is the one Minecraft instance; its player is connected
 * to the server player of the same name.
 */
public class PacketDistributor {
    public record Registration<T extends CustomPacketPayload>(String version, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    private static final Map<ResourceLocation, Registration<?>> TO_CLIENT = new HashMap<>();
    private static final Map<ResourceLocation, Registration<?>> TO_SERVER = new HashMap<>();

    public static <T extends CustomPacketPayload> void register(boolean toClient, CustomPacketPayload.Type<T> type, String version,
                                                                StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        (toClient ? TO_CLIENT : TO_SERVER).put(type.id(), new Registration<>(version, codec, handler));
    }

    public static Registration<?> registration(boolean toClient, ResourceLocation id) { return (toClient ? TO_CLIENT : TO_SERVER).get(id); }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Map<ResourceLocation, Registration<?>> table, T payload, Player receiver) {
        Registration<T> r = (Registration<T>) table.get(payload.type().id());
        if (r == null) throw new IllegalStateException("No handler for payload " + payload.type().id() + " in this direction");
        // The codec round trip uses an empty registry access, so a codec that needs registry
        // entries fails here, unlike on a live connection.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(net.minecraft.core.RegistryAccess.EMPTY);
        r.codec().encode(buf, payload);
        T received = r.codec().decode(buf);
        r.handler().handle(received, () -> receiver);
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Player sender = Minecraft.getInstance().player;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (sender == null || server == null) return;
        // Delivers once for each server player with the client's name and returns silently when
        // either side is absent, where NeoForge sends once over the client's connection.
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            if (p.getName().getString().equals(sender.getName().getString())) {
                deliver(TO_SERVER, payload, p);
                for (CustomPacketPayload other : payloads) deliver(TO_SERVER, other, p);
            }
        }
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Player client = Minecraft.getInstance().player;
        // Drops the payload unless the one client player has this name.
        if (client == null || !client.getName().getString().equals(player.getName().getString())) return;
        deliver(TO_CLIENT, payload, client);
        for (CustomPacketPayload other : payloads) deliver(TO_CLIENT, other, client);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        for (ServerPlayer p : server.getPlayerList().getPlayers()) sendToPlayer(p, payload, payloads);
    }
}
