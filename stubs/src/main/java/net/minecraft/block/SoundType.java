// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType();
    public static final SoundType field_185852_e = new SoundType();
}
