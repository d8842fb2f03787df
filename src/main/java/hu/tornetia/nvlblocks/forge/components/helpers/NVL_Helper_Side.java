/*
 * Reports which side the running code is on and the game folder path.
 */
package hu.tornetia.nvlblocks.forge.components.helpers;

import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;

public class NVL_Helper_Side {
    public static String GetSide() {
        // Returns "D" on a dedicated server, otherwise "S" on a SidedThreadGroups.SERVER thread,
        // else "C".
        return FMLEnvironment.dist.isDedicatedServer() ? "D" : Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER ? "S" : "C";
    }

    public static String GetGameFolder() { return FMLLoader.getGamePath().toString(); }
}
