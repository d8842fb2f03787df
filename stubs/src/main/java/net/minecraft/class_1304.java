// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** EquipmentSlot. */
public enum class_1304 {
    field_6173, field_6171
}
