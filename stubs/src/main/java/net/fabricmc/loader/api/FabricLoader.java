// Stand-in for the Fabric loader / Fabric API, written from the mod's calls; not their code.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;

/**
 * The loader: the game folder is the system property stubs.gameDir (else the working folder), the
 * environment the property stubs.fabric.env (CLIENT or SERVER, else CLIENT).
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public EnvType getEnvironmentType() { return EnvType.valueOf(System.getProperty("stubs.fabric.env", "CLIENT")); }

    public Path getGameDir() { return Path.of(System.getProperty("stubs.gameDir", ".")); }
}
