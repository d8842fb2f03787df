// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.eventbus.api;

/**
 * Registers the @SubscribeEvent methods of an object (or the static ones of a class) and calls
 * those whose parameter takes a posted event. The 1.12.2 stand-in's EventBus is the one bus.
 */
public interface IEventBus {
    void register(Object target);

    boolean post(Event event);
}
