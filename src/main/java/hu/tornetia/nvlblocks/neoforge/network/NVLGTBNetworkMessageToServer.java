/*
 * Client-to-server payload with a block position and a group name. handleGTBServerPacket passes
 * the name, together with the sending player, to the block entity of that player's open beacon
 * menu rather than looking it up by this position.
 */
package hu.tornetia.nvlblocks.neoforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record NVLGTBNetworkMessageToServer(BlockPos pos, String groupName) implements CustomPacketPayload {
    /**
     * The id must match on both sides; it differs from the client-bound path, so each direction
     * gets its own handler.
     */
    public static final Type<NVLGTBNetworkMessageToServer> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("nvlblocks", "gtb_to_server"));
    public static final StreamCodec<RegistryFriendlyByteBuf, NVLGTBNetworkMessageToServer> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, NVLGTBNetworkMessageToServer::pos,
            ByteBufCodecs.STRING_UTF8, NVLGTBNetworkMessageToServer::groupName,
            NVLGTBNetworkMessageToServer::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
