// Stand-in for the Minecraft client, written from the mod's calls; not the game's code. It carries the
// members of both name sets: Mojang's (1.21.1) and the 1.12.2 SRG ones.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

/** The game client: its world, its player, the open screen. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static Minecraft instance;

    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public final Font font = new Font();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    /** 1.12.2: the client's copy of the world. */
    public World field_71441_e;
    public final TextureManager field_71446_o = new TextureManager();
    public final FontRenderer field_71466_p = new FontRenderer();
    /** 1.12.2: the open screen, or null. */
    public GuiScreen field_71462_r;
    private final RenderItem renderItem = new RenderItem();
    /** 1.12.2: the client's particles. */
    public final ParticleManager field_71452_i = new ParticleManager();

    private Minecraft() {
    }

    /** 1.12.2: the client of a world. */
    public Minecraft(World world) {
        this.field_71441_e = world;
        instance = this;
    }

    public static Minecraft getInstance() { return INSTANCE; }

    public ItemRenderer getItemRenderer() { return itemRenderer; }

    public void setScreen(Screen newScreen) {
        if (screen != null) screen.removed();
        screen = newScreen;
        if (newScreen != null) newScreen.init(this, 427, 240);
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /**
     * Runs the task on the client thread. The stand-in's client has no loop of its own: its thread
     * is the caller's, and the game runs a task scheduled from its own thread at once.
     */
    public Object func_152344_a(Runnable task) {
        task.run();
        return null;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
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
