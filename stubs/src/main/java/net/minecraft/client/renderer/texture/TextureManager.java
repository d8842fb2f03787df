// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Nothing is drawn here: binding a texture does nothing. */
public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {
    }
}
