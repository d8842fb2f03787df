// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public class FMLLoader {
    private static final LoadingModList LOADING_MOD_LIST = new LoadingModList();

    /** The game folder: the system property stubs.gameDir, else the working folder. */
    public static Path getGamePath() {
        return Path.of(System.getProperty("stubs.gameDir", "."));
    }

    public static LoadingModList getLoadingModList() { return LOADING_MOD_LIST; }
}
