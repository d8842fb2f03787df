// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** RecipeType. */
public final class class_3956<T extends class_1860> {
    public static final class_3956<class_3955> field_17545 = new class_3956<>();
}
