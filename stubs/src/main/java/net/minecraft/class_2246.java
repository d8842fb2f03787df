// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** Blocks the mod names. */
public class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_9980 = register("crafting_table");
    public static final class_2248 field_10085 = register("iron_block");
    public static final class_2248 field_10285 = register("glass_pane");
    public static final class_2248 field_10441 = register("lapis_block");
    public static final class_2248 field_10312 = register("hopper");

    private static class_2248 register(String name) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), new class_2248(class_4970.class_2251.method_9637()));
    }
}
