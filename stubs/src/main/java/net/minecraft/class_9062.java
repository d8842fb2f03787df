// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** ItemActionResult: the result of using an item on a block. */
public enum class_9062 {
    field_47728, field_47729, field_47730, field_47731
}
