// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** ScreenHandlerFactory. */
public interface class_3913 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
