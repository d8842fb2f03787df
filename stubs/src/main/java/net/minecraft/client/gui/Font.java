// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) { return text.length() * 6; }
}
