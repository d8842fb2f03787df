package hu.tornetia.nvlblocks.neoforge.components.helpers;

import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.fml.util.thread.SidedThreadGroups;

public class NVLHelperSide {
    /**
     * Returns a short side code: "SD" on a dedicated server, "SI" on the
     * integrated server thread, "CL" otherwise.
     */
    public static String GetSide() {
        // The dedicated-server check comes first, so every thread there reports "SD"; the thread
        // group only separates integrated server from client.
        return FMLEnvironment.dist.isDedicatedServer() ? "SD"
                : (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER ? "SI" : "CL");
    }

    public static String GetGameFolder() {
        return FMLLoader.getGamePath().toString();
    }
}
