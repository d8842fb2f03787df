package hu.tornetia.nvlblocks.fabric;

import java.nio.file.Files;
import java.nio.file.Path;

import standin.FabricHost;

/** Starts the Fabric program once per test run, as the host does, in a fresh game folder. */
final class FabricTestGame {
    static Path gameDir;

    static synchronized Path start() throws Exception {
        if (gameDir == null) gameDir = Files.createTempDirectory("nvl-fabric");
        // Other programs' tests point the game folder elsewhere; the program reads it on each use.
        System.setProperty("stubs.gameDir", gameDir.toString());
        System.setProperty("stubs.fabric.env", "CLIENT");
        FabricHost.start();
        return gameDir;
    }
}
