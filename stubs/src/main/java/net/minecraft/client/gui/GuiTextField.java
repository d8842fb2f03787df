// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private String text = "";
    private int maxLength = 32;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
    }

    public void func_146205_d(boolean drawBackground) {
    }

    public void func_146195_b(boolean focused) {
    }

    public void func_146203_f(int length) {
        maxLength = length;
        func_146180_a(text);
    }

    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
