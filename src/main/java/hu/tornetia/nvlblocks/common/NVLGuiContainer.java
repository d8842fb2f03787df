/*
 * Base GUI screen for the mod's containers. It draws the bg texture at a centred, shifted position
 * and offers text helpers that localise keys through getLocalText. It also forces the font flag
 * read by func_82883_a to true for the screen's lifetime and restores the saved value when the
 * screen closes. Subclasses set bg, and adjust SIZEX, SIZEY, SHIFTX and SHIFTY to lay out their
 * texture.
 */
package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class NVLGuiContainer extends GuiContainer implements NVLInterfaceLogger
{
    // My resource location
    protected ResourceLocation bg;

    // shift me over here
    protected int SHIFTX = 0;
    // shift me over here
    protected int SHIFTY = 10;

    // Size of my GUI, make these accessible from derived classes
    protected int SIZEX = 256;
    protected int SIZEY = 256;


    // flag to detect the unicode font
    private boolean isUnicode = false;

    private boolean isFirstRun = true;


    // button list
    protected List<GuiButton> btnList;


    /**
     * Constructor of the class
     * @param c Container
     */
    public NVLGuiContainer(Container c)
    {
        super(c);

        // Runs after this class's field initialisers but before any subclass constructor. The
        // values copied here are therefore 256, and a later change to SIZEX or SIZEY does not
        // reach these fields unless they are set again.
        this.field_147000_g = SIZEX;
        this.field_146999_f = SIZEY;

        // Refers to the same list object, so buttons added through either name are the same
        // buttons.
        this.btnList = this.field_146292_n;
    }


    protected String helper()
    {
        // Debug string, for example "[w:800,H:600,SX:256,SY=256,SHX=0,SHY=10]".
        return "[w:" + this.field_146294_l + ",H:" + this.field_146295_m + ",SX:" + SIZEX + ",SY=" + SIZEY + ",SHX=" + this.SHIFTX + ",SHY=" + this.SHIFTY +"]";
    }


    protected void text(String s, int x, int y, int color)
    {
        this.field_146289_q.func_78276_b(s, x, y, color);
    }


    protected void ttext(String s, int x, int y, int color)
    {
        text(getLocalText(s), x, y, color);
    }


    /**
     * Only s is localised; t is appended as is, which suits a key followed by a number or value.
     */
    protected void ttext(String s, String t, int x, int y, int color)
    {
        text(getLocalText(s) + t, x, y, color);
    }


    protected void ctext(String s, int x, int y, int color)
    {
        this.func_73732_a(this.field_146289_q, s, x, y, color);
    }


    protected void cttext(String s, int x, int y, int color)
    {
        ctext(getLocalText(s), x, y, color);
    }


    protected void cttext(String s, String t, int x, int y, int color)
    {
        ctext(getLocalText(s) + t, x, y, color);
    }


    protected void stext(String s, int x, int y, int maxWidth, int color, int lineHeight)
    {
        // The font's field_78288_b is swapped to lineHeight only for this wrapped draw and then
        // put back, so other text drawn with the shared font keeps its spacing.
        int save = this.field_146289_q.field_78288_b;
        this.field_146289_q.field_78288_b = lineHeight;
        this.field_146289_q.func_78279_b(s, x, y, maxWidth, color);
        this.field_146289_q.field_78288_b = save;
    }


    protected GuiTextField createTextField(int id, int x, int y, int w, int h, String text, int size)
    {
        GuiTextField r = new GuiTextField(id, this.field_146289_q, x, y, w, h);
        r.func_146205_d(true);
        r.func_146195_b(false);
        // size is passed to func_146203_f before the initial text is set.
        r.func_146203_f(size);
        r.func_146180_a(text);
        return r;
    }


    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // The saved value is taken only once. Running init again, for example after a resize,
        // would otherwise read back the forced true and lose the value to restore on close.
        if (this.isFirstRun)
        {
            this.isUnicode = this.field_146289_q.func_82883_a();
            this.field_146289_q.func_78264_a(true);
            this.isFirstRun = false;
        }
    }


    @Override
    protected void func_73869_a(char typedChar, int keyCode)
    {
        // A lowercase 'e' never reaches the superclass key handling; every other character,
        // including 'E', is passed on.
        if (typedChar != 'e')
        {
            try
            {
                super.func_73869_a(typedChar, keyCode);
            }
            catch (IOException e)
            {
                logLine("keyTyped exception: " + e.toString());
            }
        }
    }


    @Override
    protected void func_146284_a(GuiButton button)
    {
        try
        {
            super.func_146284_a(button);
        }
        catch (IOException e1)
        {
            logLine("actionPerformed exception: " + e1.toString());
        }
    }


    @Override
    public void func_146281_b()
    {
        // Restores the font flag saved in the first init before the superclass closing code runs.
        this.field_146289_q.func_78264_a(this.isUnicode);
        super.func_146281_b();
    }


    /**
     * Standard draw background, we try to draw background texture
     * @param partialTicks
     * @param mouseX int
     * @param mouseY integer
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // Colour is reset to opaque white so an earlier tint does not affect the texture.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(this.bg);
        // Centres a SIZEX by SIZEY area, then shifts it. On an 800 by 600 screen that gives x =
        // (800 - 256) / 2 + 0 = 272 and y = (600 - 256) / 2 + 10 = 182; integer division drops any
        // odd half pixel.
        func_73729_b((this.field_146294_l - this.SIZEX) / 2 + this.SHIFTX, (this.field_146295_m - this.SIZEY) / 2 + this.SHIFTY, 0, 0, this.SIZEX, this.SIZEY);
    }


    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // Order matters: func_146276_q_ is drawn first so the container drawing by the superclass
        // lands over it, and func_191948_b runs last with the mouse position.
        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_191948_b(mouseX, mouseY);
    }
}
