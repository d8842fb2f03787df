// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client.gui;

/** Nothing is drawn here; text widths are 6 per character. */
public class FontRenderer {
    public int field_78288_b = 9;
    private boolean unicode;

    public int func_78276_b(String text, int x, int y, int color) {
        return x + text.length() * 6;
    }

    public void func_78279_b(String text, int x, int y, int width, int color) {
    }

    public boolean func_82883_a() {
        return unicode;
    }

    public void func_78264_a(boolean unicode) {
        this.unicode = unicode;
    }
}
