// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** CraftingRecipe. */
public interface class_3955 extends class_1860 {
    @Override
    default class_3956<?> method_17716() { return class_3956.field_17545; }
}
