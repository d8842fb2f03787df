/*
 * Wraps one class_2338 as a class_8710 payload. The codec writes and reads only the pos component,
 * and every instance reports the same static class_9154 id, built from NVLConfig.id("block_pos").
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record NVLBlockPosPayload(class_2338 pos) implements class_8710 {
	
	private static final class_8710.class_9154<NVLBlockPosPayload> ID = new class_8710.class_9154<>(NVLConfig.id("block_pos"));
	/**
	 * Uses class_2338.field_48404 for the pos accessor on encode, and the canonical record
	 * constructor on decode.
	 */
	public static final class_9139<class_9129,NVLBlockPosPayload> PACKET_CODEC = class_9139.method_56434(
			class_2338.field_48404, NVLBlockPosPayload::pos,
			NVLBlockPosPayload::new);
	
	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
