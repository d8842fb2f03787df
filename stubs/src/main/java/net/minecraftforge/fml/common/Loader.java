// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    /** Ids of the mods present; the host fills it. */
    public static final Set<String> LOADED_MODS = new HashSet<>();
    /** The mod whose code runs now; names without a domain get it. */
    public static String activeModId = "minecraft";

    public static boolean isModLoaded(String modId) {
        return LOADED_MODS.contains(modId);
    }
}
