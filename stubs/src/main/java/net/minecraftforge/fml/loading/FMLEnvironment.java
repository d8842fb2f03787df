// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The physical side; the host sets it before it starts the mod. */
    public static Dist dist = Dist.CLIENT;
}
