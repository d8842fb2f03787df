package hu.tornetia.nvlblocks.forge.components.helpers;

import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;

public class NVLHelperSide {
    /**
     *
     * Returns the string representation of which process that Logged it.
     *  C = Client
     *  S = Integrated Server
     *  D = Dedicated Server
     */
    public static String GetSide(){
        // A dedicated server process always reports "D". Otherwise the answer depends on the
        // calling thread: integrated-server threads belong to SidedThreadGroups.SERVER.
        String part;
        if (FMLEnvironment.dist.isDedicatedServer()) {
            part = "D";
        } else {
            //It could be SERVER and CLIENT - we have to split it
            if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER) {
                part = "S";
            } else {
                part = "C";
            }
        }
        return part;
    }

    /**
     * The logger's file handler builds its log paths from this value.
     */
    public static String GetGameFolder(){
        return FMLLoader.getGamePath().toString();
    }
}
