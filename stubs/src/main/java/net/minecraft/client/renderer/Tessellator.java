// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client.renderer;

/** Nothing is drawn here. */
public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public void func_78381_a() {
    }
}
