// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** The game's events, registry events included. */
    public static final EventBus EVENT_BUS = new EventBus();
}
