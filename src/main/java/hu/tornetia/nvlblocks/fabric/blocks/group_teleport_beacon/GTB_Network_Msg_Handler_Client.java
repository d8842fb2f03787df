package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2586;

public class GTB_Network_Msg_Handler_Client {

    private static void logStatic(String what){
        NVL_Config.nvlLogger.logLine("NVLGTBMessageClientHandler",what);
    }

    public static void registerClientHandler(){
        ClientPlayNetworking.registerGlobalReceiver(GTB_Network_Msg_To_Client.GTB_TO_CLIENT, (client, handler, buf, responseSender) -> {
            GTB_Network_Msg_To_Client msg = new GTB_Network_Msg_To_Client(buf);
            client.execute(() ->{
                if (client.field_1687 != null) {
                    class_2586 be = client.field_1687.method_8321(msg.pos());
                    if (be instanceof GTB_BlockEntity gbe) {
                        gbe.sentFromServer(msg.groupName());
                    } else {
                        logStatic("registerClientHandler: Menu is NULL or not the correct instance");
                    }
                }else{
                    logStatic("registerClientHandler: World is NULL");
                }
            });
        });
    }

    public static void sendToServer(GTB_Network_Msg_To_Server packet) {
        ClientPlayNetworking.send(GTB_Network_Msg_To_Server.GTB_TO_SERVER, packet.writeToBuf());
    }
}
