// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.eventbus.api;

/** What a bus posts; the 1.12.2 stand-in's events extend it too, so one bus carries both. */
public class Event {
}
