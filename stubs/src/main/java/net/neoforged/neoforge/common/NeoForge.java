// Stand-in for NeoForge 21.1 / FML, written from the mod's calls; not the loader's code.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    /** The game's event bus (the mods' own buses carry the loading events). */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
