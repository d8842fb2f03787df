// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isDedicatedServer() { return this == DEDICATED_SERVER; }
}
