// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** DimensionType; comp_655 is its effects id (minecraft:overworld, minecraft:the_nether, ...). */
public record class_2874(class_2960 comp_655) {
}
