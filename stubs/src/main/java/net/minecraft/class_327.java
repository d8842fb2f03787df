// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** TextRenderer: six pixels a character in the stand-in. */
public class class_327 {
    public int method_1727(String text) { return text.length() * 6; }
}
