// Stand-in for NeoForge 21.1 / FML, written from the mod's calls; not the loader's code.
package net.neoforged.fml.loading;

import net.neoforged.fml.loading.moddiscovery.ModInfo;

import java.util.ArrayList;
import java.util.List;

/** The mods being loaded, in load order. */
public class LoadingModList {
    private final List<ModInfo> mods = new ArrayList<>();

    public List<ModInfo> getMods() { return mods; }
}
