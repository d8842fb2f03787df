// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** SoundCategory. */
public enum class_3419 {
    field_15245
}
