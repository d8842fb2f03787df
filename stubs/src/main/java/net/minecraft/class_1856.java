// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.Arrays;

/** Ingredient: the stacks that may fill one cell of a recipe. */
public final class class_1856 {
    public static final class_1856 field_9017 = new class_1856(new class_1799[0]);
    private final class_1799[] stacks;

    private class_1856(class_1799[] stacks) {
        this.stacks = stacks;
    }

    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(Arrays.stream(items).map(class_1799::new).toArray(class_1799[]::new));
    }

    public class_1799[] method_8105() { return stacks; }

    public boolean method_8103() { return stacks.length == 0; }
}
