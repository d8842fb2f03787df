// Stand-in for NeoForge 21.1 / FML, written from the mod's calls; not the loader's code.
package net.neoforged.fml.util.thread;

public class SidedThreadGroups {
    /** Threads of the (integrated) server run in this group. */
    public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
}
