// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** ActionResult. */
public enum class_1269 {
    field_5811, field_5814
}
