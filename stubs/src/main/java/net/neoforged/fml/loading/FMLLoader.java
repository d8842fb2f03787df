// Stand-in for NeoForge 21.1 / FML, written from the mod's calls; not the loader's code.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public class FMLLoader {
    private static final LoadingModList LOADING_MOD_LIST = new LoadingModList();

    /** The game folder: the system property stubs.gameDir, else the working folder. */
    public static Path getGamePath() {
        return Path.of(System.getProperty("stubs.gameDir", "."));
    }

    public static LoadingModList getLoadingModList() { return LOADING_MOD_LIST; }
}
