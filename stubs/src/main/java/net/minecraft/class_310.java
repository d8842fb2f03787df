// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** MinecraftClient: the client's world and item renderer; runs tasks at once. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1937 field_1687;
    private final class_918 itemRenderer = new class_918();

    public static class_310 method_1551() { return INSTANCE; }

    public class_918 method_1480() { return itemRenderer; }

    public void execute(Runnable task) { task.run(); }
}
