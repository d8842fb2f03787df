package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class GTB_Network_Msg_Handler_Server {

    private static void logStatic(String what){
        NVL_Config.nvlLogger.logLine("NVLGTBMessageServerHandler",what);
    }

    public static void registerServerHandler() {
        ServerPlayNetworking.registerGlobalReceiver(GTB_Network_Msg_To_Server.GTB_TO_SERVER, (server, player, handler, buf, responseSender) -> {
            GTB_Network_Msg_To_Server msg = new GTB_Network_Msg_To_Server(buf);
            server.execute(() ->{
                class_2586 be = player.method_37908().method_8321(msg.pos());
                if (be instanceof GTB_BlockEntity gbe) {
                    gbe.sentFromClient(player,msg.groupName());
                }else {
                    logStatic("handleServerPacket: Menu is not the correct instance type or NULL");
                }
            });
        });
    }

    public static void sendToAllClients(GTB_Network_Msg_To_Client msg, class_3218 world){
        if (world != null) {
            List<class_3222> players = world.method_8503().method_3760().method_14571();
            for (class_3222 player : players) {
                sendToClient(player, msg);
            }
        }
    }

    public static void sendToClient(class_3222 player, GTB_Network_Msg_To_Client msg) {
        ServerPlayNetworking.send(player, GTB_Network_Msg_To_Client.GTB_TO_CLIENT, msg.writeToBuf());
    }

}
