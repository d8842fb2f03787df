/*
 * Reports "S" when the Fabric loader's environment type is EnvType.SERVER and "C" for any other,
 * and gives the game directory as a string.
 */
package hu.tornetia.nvlblocks.fabric.components.helpers;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class NVLHelperSide {

    public static String GetSide() {
        return FabricLoader.getInstance().getEnvironmentType().equals(EnvType.SERVER)?"S":"C";
    }

    public static String GetGameFolder() {
        return FabricLoader.getInstance().getGameDir().toString();
    }
}
