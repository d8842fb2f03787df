// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** Position, texture, colour and light map: a particle's vertex. */
    public static final VertexFormat field_181704_d = new VertexFormat();
}
