// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** NamedScreenHandlerFactory. */
public interface class_3908 extends class_3913 {
    class_2561 method_5476();
}
