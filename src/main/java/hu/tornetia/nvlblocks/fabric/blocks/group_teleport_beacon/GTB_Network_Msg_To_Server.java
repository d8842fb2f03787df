package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public record GTB_Network_Msg_To_Server(class_2338 pos, String groupName) {
    public static final class_2960 GTB_TO_SERVER = NVL_Config.GetRL("nvlblocksgtb_to_server");

    /**
     * Reads the fields in the same order writeToBuf writes them, position first and then the name.
     * Changing either order breaks decoding.
     */
    public GTB_Network_Msg_To_Server(class_2540 buf) {
        this(buf.method_10811(), buf.method_19772());
    }

    public class_2540 writeToBuf() {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(pos);
        buf.method_10814(groupName);
        return buf;
    }
}
