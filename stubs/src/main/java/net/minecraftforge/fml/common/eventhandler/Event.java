// Stand-in for Forge 1.12.2 and Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common.eventhandler;

public class Event extends net.minecraftforge.eventbus.api.Event {
}
