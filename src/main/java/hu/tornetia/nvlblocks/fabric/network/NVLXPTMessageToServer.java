/*
 * Carries an XP transfer request from client to server under the XPT_TO_SERVER id: position p, pxp
 * as an int and cxp as a long.
 */
package hu.tornetia.nvlblocks.fabric.network;

import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record NVLXPTMessageToServer(class_2338 p, int pxp, long cxp) implements class_8710 {

	/**
	 * Writes and reads p, pxp, then cxp.
	 */
	public static final class_9139<class_9129, NVLXPTMessageToServer> PACKET_CODEC = class_9139.method_56436(
			class_2338.field_48404, NVLXPTMessageToServer::p,
			class_9135.field_49675, NVLXPTMessageToServer::pxp,
			class_9135.field_48551, NVLXPTMessageToServer::cxp,
			NVLXPTMessageToServer::new);

	/**
	 * NVLXPTMessageServerHandler registers its receiver under this field and acts on the sender's
	 * open screen.
	 */
	public static final class_8710.class_9154<NVLXPTMessageToServer> XPT_TO_SERVER = new class_8710.class_9154<>(NVLConfig.id("nvlblocksxpt_to_server"));

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return XPT_TO_SERVER;
	}
}
