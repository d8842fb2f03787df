// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The plain text. */
    String func_150260_c();
}
