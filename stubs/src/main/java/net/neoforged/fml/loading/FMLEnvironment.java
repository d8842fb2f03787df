// Stand-in for NeoForge 21.1 / FML, written from the mod's calls; not the loader's code.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /** The host sets it; a client (single player) unless it says otherwise. */
    public static Dist dist = Dist.CLIENT;
}
