// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** Style: here only a colour. */
public record class_2583(Integer color) {
    public static final class_2583 field_24360 = new class_2583(null);

    public class_2583 method_36139(int color) { return new class_2583(color); }
}
