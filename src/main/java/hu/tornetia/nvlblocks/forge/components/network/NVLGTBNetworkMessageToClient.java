package hu.tornetia.nvlblocks.forge.components.network;

import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Network message sent from the server to the client carrying the group name
 * of a Group Teleport Beacon block entity at a given position.
 */
public class NVLGTBNetworkMessageToClient {

    private final String groupName;
    private final BlockPos pos;
    /**
     * Constructor for NVLGTBNetworkMessageToClient
     *
     * @param pos       The position of the Block Entity.
     * @param groupName The name of the group.
     */
    public NVLGTBNetworkMessageToClient(BlockPos pos, String groupName) {
        this.pos = pos;
        this.groupName = groupName;
    }

    /**
     * Constructor for NVLGTBNetworkMessageToClient
     *
     * @param buf The byte buffer containing the data from the server.
     */
    public NVLGTBNetworkMessageToClient(FriendlyByteBuf buf) {
        // Fields are read in the same order encode writes them, position first and then the group
        // name.
        pos=buf.readBlockPos();
        groupName=buf.readUtf();
    }

    /**
     * Encodes the data from the server to the byte buffer.
     *
     * @param buf The byte buffer.
     */
    public void encode(FriendlyByteBuf buf) {
        // This order must match the buffer constructor; reordering either side misreads every
        // message.
        buf.writeBlockPos(pos);
        buf.writeUtf(groupName);
    }

    /**
     * Handles the CustomPayloadEvent.Context for the client.
     *
     * @param context The context of the event.
     */
    public void handlerClient(CustomPayloadEvent.Context context) {
        // handleClient is client-only, so it is reached only when the context reports the client
        // side.
        if (context.isClientSide()) {
            handleClient(context);
        }
    }

    /**
     * Handles the client side of the event.
     *
     * @param context The context of the event.
     */
    @OnlyIn(Dist.CLIENT)
    private void handleClient(CustomPayloadEvent.Context context)
    {
        Level world = Minecraft.getInstance().level;
        if (world==null){
            NVLConfig.nvlLogger.logLine("NVLXPTNetworkMessageSyncAll","World is NULL");
        } else {
            BlockEntity be = world.getBlockEntity(pos);
            // The instanceof test covers both no block entity at pos, such as an unloaded chunk,
            // and a different block entity type.
            if (be instanceof NVLGTBBlockEntity nvlgtbBlockEntity){
                nvlgtbBlockEntity.sentFromServer(groupName);
            } else{
                NVLConfig.nvlLogger.logLine("NVLXPTNetworkMessageSyncAll","Menu is NULL or not the correct instance");
            }
        }
        // Marked handled in every branch, including when the world or beacon is missing.
        context.setPacketHandled(true);
    }
}
