package hu.tornetia.nvlblocks.fabric.network;

import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record NVLGTBMessageToServer(class_2338 pos, String groupName) implements class_8710 {
    public static final class_8710.class_9154<NVLGTBMessageToServer> GTB_TO_SERVER = new class_8710.class_9154<>(NVLConfig.id("nvlblocksgtb_to_server"));

    /**
     * Reads the fields in the same order it writes them, position first and then the name.
     * Changing either order breaks decoding.
     */
    public static final class_9139<class_9129, NVLGTBMessageToServer> PACKET_CODEC = class_9139.method_56435(
            class_2338.field_48404, NVLGTBMessageToServer::pos,
            class_9135.field_48554, NVLGTBMessageToServer::groupName,
            NVLGTBMessageToServer::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return GTB_TO_SERVER;
    }
}
