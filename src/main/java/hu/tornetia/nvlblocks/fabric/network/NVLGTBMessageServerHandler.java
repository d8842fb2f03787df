/*
 * Receives group name changes on the server. For each GTB_TO_SERVER message it looks up the block
 * entity at the message's position in the sending player's own world. It then calls sentFromClient
 * on that entity with the player and the name.
 */
package hu.tornetia.nvlblocks.fabric.network;

import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2586;
import net.minecraft.class_3222;

public class NVLGTBMessageServerHandler {

    private static void logStatic(String what){
        NVLConfig.nvlLogger.logLine("NVLGTBMessageServerHandler",what);
    }

    public static void registerServerHandler() {
        ServerPlayNetworking.registerGlobalReceiver(NVLGTBMessageToServer.GTB_TO_SERVER, (msg, context) -> {
            class_3222 player = context.player();
            context.server().execute(() ->{
                class_2586 be = player.method_37908().method_8321(msg.pos());
                // Any other block entity at that position, or none, is only logged, and nothing is
                // changed.
                if (be instanceof NVLGTBBlockEntity gbe) {
                    gbe.sentFromClient(player,msg.groupName());
                }else {
                    logStatic("handleServerPacket: Menu is not the correct instance type or NULL");
                }
            });
        });
    }
}
