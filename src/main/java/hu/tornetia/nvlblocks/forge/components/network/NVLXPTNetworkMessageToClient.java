package hu.tornetia.nvlblocks.forge.components.network;

import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Server-to-client vault state for the block at pos: the accounts packed in a String and the
 * common pool, both for sentFromServer.
 */
public class NVLXPTNetworkMessageToClient {
    private final BlockPos pos;
    private final String pxp;
    private final long cxp;

    public NVLXPTNetworkMessageToClient(BlockPos pos, String pxp, long cxp) {
        this.pos = pos;
        this.pxp = pxp;
        this.cxp = cxp;
    }

    public NVLXPTNetworkMessageToClient(FriendlyByteBuf buf) {
        // Read in the order encode writes: pos, pxp, then cxp.
        pos = buf.readBlockPos();
        pxp = buf.readUtf();
        cxp = buf.readVarLong();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBlockPos(pos);
        buf.writeUtf(pxp);
        buf.writeVarLong(cxp);
    }

    public void handler(CustomPayloadEvent.Context context) {
        // handleClient is client-only, so it is reached only on the client side.
        if (context.isClientSide()) {
            handleClient();
        }
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private void handleClient() {
        // The client's own level resolves the position, since the message carries only
        // coordinates.
        Level world = Minecraft.getInstance().level;
        if (world == null) {
            NVLConfig.nvlLogger.logLine("NVLXPTMessage", "handleClient: World is NULL");
        } else if (world.getBlockEntity(pos) instanceof NVLXPTBlockEntity be) {
            be.sentFromServer(pxp, cxp);
        } else {
            NVLConfig.nvlLogger.logLine("NVLXPTMessage", "handleClient: Menu is NULL or not the correct instance");
        }
    }
}
