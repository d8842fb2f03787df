// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client.gui;

public class GuiButton extends Gui {
    public GuiButton(int id, int x, int y, String text) {
    }
}
