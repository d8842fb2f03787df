package hu.tornetia.nvlblocks.forge.components.network;

import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBMenu;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Network message sent from the client to the server carrying the group name
 * chosen for the Group Teleport Beacon whose menu the sender has open.
 */
public class NVLGTBNetworkMessageToServer {

    private final String groupName;
    private final BlockPos pos;

    /**
     * Constructor for NVLGTBNetworkMessageToServer
     *
     * @param pos       the position of the block entity
     * @param groupName the name of the group
     */
    public NVLGTBNetworkMessageToServer(BlockPos pos, String groupName) {
        this.pos = pos;
        this.groupName = groupName;
    }

    /**
     * Constructor for NVLGTBNetworkMessageToServer
     *
     * @param buf the buffer containing the data
     */
    public NVLGTBNetworkMessageToServer(FriendlyByteBuf buf) {
        // Read order matches encode: position first, then the group name.
        pos = buf.readBlockPos();
        groupName = buf.readUtf();
    }

    /**
     * Encodes the data into the buffer
     *
     * @param buf the buffer to encode the data into
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeBlockPos(pos);
        buf.writeUtf(groupName);
    }

    /**
     * Handles the server message from the client
     *
     * @param context the context of the event
     */
    public void handleServer(CustomPayloadEvent.Context context) {
        // Only a sending player has an open menu to act on; without one the message is logged and
        // dropped.
        ServerPlayer Sender = context.getSender();
        if (Sender != null) {
            // The beacon to update comes from the menu the sender has open, so a player without
            // that menu open cannot change any beacon.
            AbstractContainerMenu c = Sender.containerMenu;
            if (c instanceof NVLGTBMenu gtbm) {
                ((NVLGTBBlockEntity) gtbm.be).sentFromClient(Sender, groupName);
            } else {
                NVLConfig.nvlLogger.logLine("NVLGTBMessage", "handleServer: Menu is not the correct instance type or NULL");
            }
        } else {
            NVLConfig.nvlLogger.logLine("NVLGTBMessage", "handleServer: Sender is NULL");
        }
        // Marked handled even when the message was dropped.
        context.setPacketHandled(true);
    }
}
