/*
 * Carries a block position and a group name from server to client under the GTB_TO_CLIENT id.
 */
package hu.tornetia.nvlblocks.fabric.network;

import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record NVLGTBMessageToClient(class_2338 pos, String groupName) implements class_8710 {

    /**
     * NVLConfig.id builds the id from this path, and NVLGTBMessageClientHandler registers its
     * receiver under this same field.
     */
    public final static class_8710.class_9154<NVLGTBMessageToClient> GTB_TO_CLIENT = new class_8710.class_9154<>(NVLConfig.id("nvlblocksgtb_to_client"));

    /**
     * Writes and reads position first and then the name.
     */
    public static final class_9139<class_9129, NVLGTBMessageToClient> PACKET_CODEC = class_9139.method_56435(
            class_2338.field_48404, NVLGTBMessageToClient::pos,
            class_9135.field_48554, NVLGTBMessageToClient::groupName,
            NVLGTBMessageToClient::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Returning the shared GTB_TO_CLIENT ties every instance of this record to that one id.
        return GTB_TO_CLIENT;
    }
}
