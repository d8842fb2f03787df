// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** RegistryWrapper; its WrapperLookup is passed through to saves and loads. */
public interface class_7225 {
    interface class_7874 {
    }
}
