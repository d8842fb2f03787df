// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common.eventhandler;

public class Event extends net.minecraftforge.eventbus.api.Event {
}
