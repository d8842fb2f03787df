// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client.gui;

/** Nothing is drawn here. */
public class Gui {
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
    }
}
