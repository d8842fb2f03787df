package hu.tornetia.nvlblocks.forge.components.network;

import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTMenu;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Client-to-server vault request. Here pxp is an int, while the client-bound message holds a
 * String, so the two encodings differ.
 */
public class NVLXPTNetworkMessageToServer {
    private final BlockPos pos;
    private final int pxp;
    private final long cxp;

    public NVLXPTNetworkMessageToServer(BlockPos pos, int pxp, long cxp) {
        this.pos = pos;
        this.pxp = pxp;
        this.cxp = cxp;
    }

    public NVLXPTNetworkMessageToServer(FriendlyByteBuf buf) {
        // Read in the order encode writes: pos, pxp, then cxp.
        pos = buf.readBlockPos();
        pxp = buf.readVarInt();
        cxp = buf.readVarLong();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBlockPos(pos);
        buf.writeVarInt(pxp);
        buf.writeVarLong(cxp);
    }

    public void handler(CustomPayloadEvent.Context context) {
        // The target comes from the sender's open menu, not from pos, so a message only reaches a
        // vault whose menu the player has open.
        ServerPlayer sender = context.getSender();
        AbstractContainerMenu c = sender == null ? null : sender.containerMenu;
        if (c instanceof NVLXPTMenu m) {
            ((NVLXPTBlockEntity) m.be).sentFromClient(sender, pxp, cxp);
        } else {
            NVLConfig.nvlLogger.logLine("NVLXPTMessage", "handler: Menu is not the correct instance type or NULL");
        }
        context.setPacketHandled(true);
    }
}
