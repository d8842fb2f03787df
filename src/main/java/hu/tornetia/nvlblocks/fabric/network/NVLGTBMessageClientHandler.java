/*
 * Receives the group teleport beacon's name updates on the client. For each GTB_TO_CLIENT message
 * it finds the block entity at the message's position in the client's field_1687 and passes the
 * group name to that entity's sentFromServer.
 */
package hu.tornetia.nvlblocks.fabric.network;

import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2586;

public class NVLGTBMessageClientHandler {

    private static void logStatic(String what){
        NVLConfig.nvlLogger.logLine("NVLGTBMessageClientHandler",what);
    }

    public static void registerClientHandler(){
        ClientPlayNetworking.registerGlobalReceiver(NVLGTBMessageToClient.GTB_TO_CLIENT, (msg, context) -> {
            var client = context.client();
            client.execute(() ->{
                if (client.field_1687 != null) {
                    class_2586 be = client.field_1687.method_8321(msg.pos());
                    // Anything but an NVLGTBBlockEntity at that position, including nothing, is
                    // only logged, and the name is dropped.
                    if (be instanceof NVLGTBBlockEntity gbe) {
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
}
