package hu.tornetia.nvlblocks.fabric.blocks.xp_terminal;

import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public record XPT_Network_Msg_To_Client(class_2338 p, String pxp, long cxp) {

	//Decodes the packet on the receiver's side
	public XPT_Network_Msg_To_Client(class_2540 buf) {
		this(buf.method_10811(), buf.method_19772(), buf.readLong());
	}

	public class_2540 writeToBuf() {
		class_2540 buf = PacketByteBufs.create();
		buf.method_10807(p);
		buf.method_10814(pxp);
		buf.writeLong(cxp);
		return buf;
	}

	public static final class_2960 XPT_TO_CLIENT = NVL_Config.GetRL("nvlblocksxpt_to_all_clients");
}
