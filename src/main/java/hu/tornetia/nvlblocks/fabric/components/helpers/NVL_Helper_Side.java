/*
 * Reads the environment type and the game directory from FabricLoader.
 */
package hu.tornetia.nvlblocks.fabric.components.helpers;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class NVL_Helper_Side{
    public static String GetSide(){
        // Returns "D" when the loader's environment type is SERVER, and "C" in every other case.
        return FabricLoader.getInstance().getEnvironmentType().equals(EnvType.SERVER) ? "D" : "C";
    }
    public static String GetGameFolder(){return FabricLoader.getInstance().getGameDir().toString();}
}
