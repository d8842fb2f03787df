// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client.gui;

public class GuiButton extends Gui {
    public int field_146127_k;
    public String field_146126_j;

    public GuiButton(int id, int x, int y, String text) {
        this.field_146127_k = id;
        this.field_146126_j = text;
    }
}
