/*
 * Carries a block position and a group name from server to client; on the client it looks up the
 * block entity at that position and, if it is a GTB_BlockEntity, passes the name to its
 * sentFromServer method, otherwise logging the failure.
 */
package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class GTB_Network_Message_To_Client {
    private final String groupName;
    private final BlockPos pos;

    public GTB_Network_Message_To_Client(BlockPos pos, String groupName) {
        this.pos = pos;
        this.groupName = groupName;
    }

    /**
     * Reads fields in the same order encode writes them, position first then name; changing one
     * order without the other corrupts the message.
     */
    public static GTB_Network_Message_To_Client decode(FriendlyByteBuf buf) {
        BlockPos pos =  buf.m_130135_();
        String groupName = buf.m_130277_();
        return new GTB_Network_Message_To_Client( pos, groupName );
    }

    public static void encode(GTB_Network_Message_To_Client msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130070_(msg.groupName);
    }

    public static void handleClient(GTB_Network_Message_To_Client msg, Supplier<NetworkEvent.Context> ctx) {
        // The nested supplier runs only on the client side, so the client-only handler is never
        // invoked on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handleClientInternal(msg, ctx.get()));
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleClientInternal(GTB_Network_Message_To_Client msg, NetworkEvent.Context ctx) {
        Level world = Minecraft.m_91087_().f_91073_;
        if (world != null) {
            BlockEntity be = world.m_7702_(msg.pos);
            if( be instanceof GTB_BlockEntity ){
                ((GTB_BlockEntity)be).sentFromServer( msg.groupName );
            }else{
                NVL_Config.nvlLogger.logLine( "NVLXPTNetworkMessageSyncAll", "Menu is NULL or not the correct instance" );
            }
        } else {
            NVL_Config.nvlLogger.logLine( "NVLXPTNetworkMessageSyncAll", "World is NULL" );
        }

        // Reached on every path, including both failure logs, so the packet is always marked
        // handled.
        ctx.setPacketHandled(true);
    }

}
