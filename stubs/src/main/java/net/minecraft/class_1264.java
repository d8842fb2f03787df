// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** ItemScatterer: the stand-in world keeps dropped stacks in a list. */
public class class_1264 {
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        world.drop(stack.method_7972());
    }
}
