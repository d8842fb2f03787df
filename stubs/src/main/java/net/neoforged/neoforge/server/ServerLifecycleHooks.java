// Stand-in for NeoForge 21.1 / FML, written from the mod's calls; not the loader's code.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    /** The host sets it when the server starts. */
    public static void setCurrentServer(MinecraftServer server) { currentServer = server; }
}
