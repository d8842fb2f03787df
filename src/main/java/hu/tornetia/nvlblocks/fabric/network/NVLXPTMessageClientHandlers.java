/*
 * Receives XP terminal updates on the client. For each XPT_TO_CLIENT message it finds the block
 * entity at position p and passes the pxp string and the cxp number to that entity's
 * sentFromServer.
 */
package hu.tornetia.nvlblocks.fabric.network;

import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2586;
import net.minecraft.class_310;

public class NVLXPTMessageClientHandlers {

	public static void registerNVLXPTNetworkMessageToAllClientsHandler() {

		// Network management client side
		ClientPlayNetworking.registerGlobalReceiver(NVLXPTMessageToClient.XPT_TO_CLIENT,
				(msg, context) -> {
					context.client().execute(() -> {
						// Here field_1687 is read through class_310.method_1551(), not through the
						// context's client that runs this runnable.
						class_1937 world = class_310.method_1551().field_1687;

						// We check world to make sure not to get a NullPointerException
						if (world != null) {

							class_2586 blockEntity = world.method_8321(msg.p());

							// Any other block entity, or none, is only logged together with what
							// was found there, and the message is dropped.
							if (blockEntity instanceof NVLXPTBlockEntity xpt) {
								xpt.sentFromServer(msg.pxp(), msg.cxp());
							} else {
								logStatic("handleClientPacket: Menu is NULL or not the correct instance: " + blockEntity);
							}
						} else {
							logStatic("handleClientPacket: World is NULL");
						}
					});
				});
	}

	private static void logStatic(String msg) {
		NVLConfig.nvlLogger.logLine("NVLXPTMessageHandlers", msg);
	}
}
