/*
 * Carries a block position and a group name from client to server, and hands the name to the block
 * entity behind the sender's open menu. encode and decode must keep the same field order, position
 * first and then the string, or the server reads the wrong bytes. On the server the handler looks
 * up the sender's current container menu. If that menu is a GTB_Menu, its block entity receives
 * the sender and the name; otherwise a line is logged and nothing else happens.
 */
package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class GTB_Network_Message_To_Server {
    private final String groupName;
    private final BlockPos pos;

    public GTB_Network_Message_To_Server(BlockPos pos, String groupName) {
        this.pos = pos;
        this.groupName = groupName;
    }

    public static GTB_Network_Message_To_Server decode(final FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        String groupName = buf.m_130277_();
        return new GTB_Network_Message_To_Server(pos, groupName);
    }

    public static void encode(final GTB_Network_Message_To_Server msg, final FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130070_(msg.groupName);
    }

    public static void handleServer(final GTB_Network_Message_To_Server msg, final Supplier<NetworkEvent.Context> ctx) {
        handleServerInternal(msg, ctx.get());
    }

    private static void handleServerInternal(GTB_Network_Message_To_Server msg, NetworkEvent.Context ctx) {
        ServerPlayer Sender = ctx.getSender();
        if (Sender != null) {
            AbstractContainerMenu c = Sender.f_36096_;
            if (c instanceof GTB_Menu gtb_m) {
                ((GTB_BlockEntity) gtb_m.be).sentFromClient(Sender, msg.groupName);
            } else {
                NVL_Config.nvlLogger.logLine("NVLGTBMessage", "handleServer: Menu is not the correct instance type or NULL");
            }
        } else {
            NVL_Config.nvlLogger.logLine("NVLGTBMessage", "handleServer: Sender is NULL");
        }
        // Marked handled on every path, including the two logged failures, so the network layer
        // does not treat the packet as unhandled.
        ctx.setPacketHandled(true);
    }
}
