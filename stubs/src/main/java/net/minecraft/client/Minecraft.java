// Stand-in for the Minecraft client (1.12.2 SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

/** The game client; there is none on a dedicated server. */
public class Minecraft {
    private static Minecraft instance;

    /** The client's copy of the world. */
    public World field_71441_e;
    public final TextureManager field_71446_o = new TextureManager();
    public final FontRenderer field_71466_p = new FontRenderer();
    /** The open screen, or null. */
    public GuiScreen field_71462_r;
    private final RenderItem renderItem = new RenderItem();

    public Minecraft(World world) {
        this.field_71441_e = world;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** Closes the open screen and shows this one, set up for a 427x240 window. */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null)
            field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null)
            screen.func_146280_a(this, 427, 240);
    }
}
