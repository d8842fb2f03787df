// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    /** The stand-in posts setup on the main thread, so queued work runs at once. */
    public void enqueueWork(Runnable work) { work.run(); }
}
