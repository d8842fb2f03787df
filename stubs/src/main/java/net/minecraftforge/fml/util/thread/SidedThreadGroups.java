// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.util.thread;

public class SidedThreadGroups {
    /** Threads of the (integrated) server run in this group. */
    public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
}
