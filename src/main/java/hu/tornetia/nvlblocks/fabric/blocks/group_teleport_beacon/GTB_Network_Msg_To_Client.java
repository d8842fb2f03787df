package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public record GTB_Network_Msg_To_Client(class_2338 pos, String groupName) {

    public final static class_2960 GTB_TO_CLIENT = NVL_Config.GetRL("nvlblocksgtb_to_client");

    public GTB_Network_Msg_To_Client(class_2540 buffer) {
        this(buffer.method_10811(), buffer.method_19772());
    }

    public class_2540 writeToBuf(){
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(pos);
        buf.method_10814(groupName);
        return buf;
    }
}
