// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** SlotActionType: PICKUP and QUICK_MOVE. */
public enum class_1713 {
    field_7790, field_7794
}
