/*
 * Carries an XP terminal's state from server to client under the XPT_TO_CLIENT id: position p, pxp
 * as a string and cxp as a long.
 */
package hu.tornetia.nvlblocks.fabric.network;

import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Unlike in NVLXPTMessageToServer, pxp travels here as a String.
 */
public record NVLXPTMessageToClient(class_2338 p, String pxp, long cxp) implements class_8710 {

	/**
	 * Writes and reads p, pxp, then cxp.
	 */
	public static final class_9139<class_9129, NVLXPTMessageToClient> PACKET_CODEC = class_9139.method_56436(
			class_2338.field_48404, NVLXPTMessageToClient::p,
			class_9135.field_48554, NVLXPTMessageToClient::pxp,
			class_9135.field_48551, NVLXPTMessageToClient::cxp,
			NVLXPTMessageToClient::new);

	/**
	 * NVLXPTMessageClientHandlers registers its receiver under this field, so both ends share the
	 * one id.
	 */
	public static final class_8710.class_9154<NVLXPTMessageToClient> XPT_TO_CLIENT = new class_8710.class_9154<>(NVLConfig.id("nvlblocksxpt_to_all_clients"));

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return XPT_TO_CLIENT;
	}
}
