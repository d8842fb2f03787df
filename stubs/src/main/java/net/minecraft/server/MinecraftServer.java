// Stand-in for the Minecraft server (1.12.2 SRG members), written from the mod's calls; not the game's code.
package net.minecraft.server;

import java.io.File;

/** The running server: its world folder lies in the game folder (system property stubs.gameDir). */
public class MinecraftServer {
    private final String folderName;

    public MinecraftServer(String folderName) {
        this.folderName = folderName;
    }

    public String func_71270_I() {
        return folderName;
    }

    public File func_71209_f(String name) {
        return new File(System.getProperty("stubs.gameDir", "."), name);
    }
}
