/*
 * Receives XP transfer requests on the server. For each XPT_TO_SERVER message it reads the
 * sender's open screen handler from field_7512. If that handler is an NVLXPTScreenHandler, it
 * calls sentFromClient on the handler's block entity with the player, pxp and cxp.
 */
package hu.tornetia.nvlblocks.fabric.network;

import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTScreenHandler;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_3222;

public class NVLXPTMessageServerHandler {

	public static void registerServerHandler() {
		// Network management server side: the vault is the one of the sender's open screen.
		ServerPlayNetworking.registerGlobalReceiver(NVLXPTMessageToServer.XPT_TO_SERVER,
				(msg, context) -> {
					class_3222 player = context.player();
					context.server().execute(() -> {
						class_1703 screenHandler = player.field_7512;

						if (screenHandler instanceof NVLXPTScreenHandler xptsh) {
							((NVLXPTBlockEntity) xptsh.be).sentFromClient(player, msg.pxp(), msg.cxp());
						} else {
							// With any other screen open, or none, the request is only logged and
							// no XP moves.
							logStatic("handleServerPacket: Menu is not the correct instance type or NULL");
						}
					});
				});
	}

	private static void logStatic(String msg) {
		NVLConfig.nvlLogger.logLine("NVLXPTMessageHandlers", msg);
	}
}
