// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** RecipeEntry: a recipe under its id. */
public record class_8786<T extends class_1860>(class_2960 id, T value) {
    public T comp_1933() { return value; }
}
