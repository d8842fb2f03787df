/*
 * Server-to-client payload carrying a block position, a string pxp and a long cxp.
 * handleClientPacket passes pxp and cxp to the XP block entity found at that position in the
 * client level.
 */
package hu.tornetia.nvlblocks.neoforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record NVLXPTNetworkMessageToClient(BlockPos p, String pxp, long cxp) implements CustomPacketPayload {
    public static final Type<NVLXPTNetworkMessageToClient> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("nvlblocks", "xpt_to_client"));
    /**
     * The listed order fixes the wire order: position, UTF-8 string, then variable-length long. In
     * this direction pxp travels as text, while the server-bound message carries it as an int.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, NVLXPTNetworkMessageToClient> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, NVLXPTNetworkMessageToClient::p,
            ByteBufCodecs.STRING_UTF8, NVLXPTNetworkMessageToClient::pxp,
            ByteBufCodecs.VAR_LONG, NVLXPTNetworkMessageToClient::cxp,
            NVLXPTNetworkMessageToClient::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
