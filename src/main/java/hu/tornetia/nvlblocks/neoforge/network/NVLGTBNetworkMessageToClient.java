/*
 * Server-to-client payload carrying a block position and a group name. handleGTBClientPacket finds
 * the beacon block entity at that position in the client level and hands it the name. The codec
 * writes the position first and then the name as UTF-8.
 */
package hu.tornetia.nvlblocks.neoforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record NVLGTBNetworkMessageToClient(BlockPos pos, String groupName) implements CustomPacketPayload {
    /**
     * This id identifies the payload on the channel, and the server-bound message uses a different
     * path so the two directions stay distinct.
     */
    public static final Type<NVLGTBNetworkMessageToClient> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("nvlblocks", "gtb_to_client"));
    public static final StreamCodec<RegistryFriendlyByteBuf, NVLGTBNetworkMessageToClient> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, NVLGTBNetworkMessageToClient::pos,
            ByteBufCodecs.STRING_UTF8, NVLGTBNetworkMessageToClient::groupName,
            NVLGTBNetworkMessageToClient::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
