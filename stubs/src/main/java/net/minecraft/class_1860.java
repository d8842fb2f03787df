// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** Recipe: its ingredients, its result and its type. */
public interface class_1860 {
    class_2371<class_1856> method_8117();

    class_1799 method_8110(class_7225.class_7874 lookup);

    class_3956<?> method_17716();
}
