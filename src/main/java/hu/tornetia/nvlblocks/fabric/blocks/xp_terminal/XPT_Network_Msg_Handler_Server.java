package hu.tornetia.nvlblocks.fabric.blocks.xp_terminal;

import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class XPT_Network_Msg_Handler_Server {

	public static void registerServerHandler() {
		// Network management server side
		ServerPlayNetworking.registerGlobalReceiver(XPT_Network_Msg_To_Server.XPT_TO_SERVER,
				(server, player, handler, buf, responseSender) -> {
					XPT_Network_Msg_To_Server msg = new XPT_Network_Msg_To_Server(buf);
					server.execute(() -> {
						class_1703 screenHandler = player.field_7512;

						if (screenHandler instanceof XPT_ScreenHandler xptsh) {
							((XPT_BlockEntity) xptsh.be).sentFromClient(player, msg.pxp(), msg.cxp());
						} else {
							logStatic("handleServerPacket: Menu is not the correct instance type or NULL");
						}
					});
				});
	}

	public static void sendToAllClients(XPT_Network_Msg_To_Client msg, class_3218 world) {
		if(world != null) {
			List<class_3222> players = world.method_8503().method_3760().method_14571();
			for (class_3222 player : players) {
				sendToClient(player, msg);
			}
		}
	}

	public static void sendToClient(class_3222 player, XPT_Network_Msg_To_Client msg) {
		ServerPlayNetworking.send(player, XPT_Network_Msg_To_Client.XPT_TO_CLIENT, msg.writeToBuf());
	}

	private static void logStatic(String msg) {
		NVL_Config.nvlLogger.logLine("NVLXPTMessageHandlers", msg);
	}
}
