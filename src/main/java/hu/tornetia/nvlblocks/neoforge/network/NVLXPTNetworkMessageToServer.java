/*
 * Client-to-server payload with a block position, an int pxp and a long cxp. handleServerPacket
 * forwards pxp and cxp, together with the sending player, to the block entity behind that player's
 * open XP menu.
 */
package hu.tornetia.nvlblocks.neoforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record NVLXPTNetworkMessageToServer(BlockPos p, int pxp, long cxp)  implements CustomPacketPayload {
    public static final Type<NVLXPTNetworkMessageToServer> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("nvlblocks", "xpt_to_server"));
    /**
     * VAR_INT and VAR_LONG use variable-length encoding, so small values take fewer bytes. Typing
     * cxp as a long lets it exceed the int range that pxp is limited to.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, NVLXPTNetworkMessageToServer> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, NVLXPTNetworkMessageToServer::p,
            ByteBufCodecs.VAR_INT, NVLXPTNetworkMessageToServer::pxp,
            ByteBufCodecs.VAR_LONG, NVLXPTNetworkMessageToServer::cxp,
            NVLXPTNetworkMessageToServer::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
