package hu.tornetia.nvlblocks.fabric.blocks.xp_terminal;

import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2586;
import net.minecraft.class_310;

public class XPT_Network_Msg_Handler_Client {

	public static void registerClientHandler() {

		// Network management client side
		ClientPlayNetworking.registerGlobalReceiver(XPT_Network_Msg_To_Client.XPT_TO_CLIENT,
				(client, handler, buf, responseSender) -> {
					XPT_Network_Msg_To_Client msg = new XPT_Network_Msg_To_Client(buf);
					client.execute(() -> {
						class_1937 world = class_310.method_1551().field_1687;

						// We check world to make sure not to get a NullPointerException
						if (world != null) {

							class_2586 blockEntity = world.method_8321(msg.p());

							if (blockEntity instanceof XPT_BlockEntity xptbe)
								xptbe.sentFromServer(msg.pxp(), msg.cxp());
							else
								logStatic("handleClientPacket: Menu is NULL or not the correct instance");
						} else {
							logStatic("handleClientPacket: World is NULL");
						}
					});
				});
	}

	public static void sendToServer(XPT_Network_Msg_To_Server packet) {
		ClientPlayNetworking.send(XPT_Network_Msg_To_Server.XPT_TO_SERVER, packet.writeToBuf());
	}
	private static void logStatic(String msg) {
		NVL_Config.nvlLogger.logLine("NVLXPTMessageHandlers", msg);
	}
}
