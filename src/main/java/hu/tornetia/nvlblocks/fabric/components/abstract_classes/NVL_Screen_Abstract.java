package hu.tornetia.nvlblocks.fabric.components.abstract_classes;

import hu.tornetia.nvlblocks.fabric.components.gui.NVL_GUI_Button;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_ScreenHandler;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Logger;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

import org.lwjgl.glfw.GLFW;

public abstract class NVL_Screen_Abstract<T extends NVL_ScreenHandler> extends class_465<T> implements NVL_Interface_Logger {
    protected int SHIFT_X = 0;  // Optional Value is 0,0. it can be used to align the given screen image in the background layer.
    protected int SHIFT_Y = 0;
    protected class_2586 BE;
    /**
     * BG is static and so shared by every subclass. The last assignment applies to all screens.
     */
    protected static class_2960 BG;

    /**
     * Handled screen constructor
     * @param ScreenHandler Screen Handler for the screen (must inherit NVL_ScreenHandler)
     * @param PInv Player Inventory handler
     * @param title Title of the handled screen
     */
    public NVL_Screen_Abstract(T ScreenHandler, class_1661 PInv, class_2561 title) {
        super(ScreenHandler, PInv, title);
        this.BE = ScreenHandler.be;
        // Default 256x256 resolution. It shall be overwritten if other resolution needed.
        this.field_2792=256;
        this.field_2779=256;
    }

    /**
     * getT getTt used to read the label associated to this element, no dynamic source is needed.
     * @param Element Name of the element used to pick the according label from the language pack
     * @return Text value of the element
     */
    protected String getT(String Element) {
        return getTt(Element).getString();
    }
    /**
     * Looks Element up as a language key under the "gui" group.
     */
    protected class_2561 getTt(String Element) { return NVL_Helper_Text_Utils.getLTT("gui", Element); }

    protected void dtc(class_332 context, class_327 font, String Line, int Center, int row, int Color) {
        // Line is centred on Center: a 40 px wide line with Center 88 starts at x 68. Integer
        // division rounds odd widths down.
        context.method_51433(font, Line, Center-(font.method_1727(Line)/2), row, Color, false);
    }
    protected void dtl(class_332 context, class_327 font, String Text, int atx, int aty, int Color) {
        context.method_51433(font, Text, atx, aty, Color, false);
    }
    protected void dtr(class_332 context, class_327 font, String Text, int atx, int aty, int Color) {
        // atx is the right edge, so the text ends there.
        context.method_51433(font, Text, (atx-font.method_1727(Text)), aty, Color, false);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Drawn at the screen origin plus SHIFT_X/SHIFT_Y. The size is field_2792 by field_2779,
        // which is 256x256 unless overridden.
        context.method_25302(BG, this.field_2776 + SHIFT_X, this.field_2800 + SHIFT_Y, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Called after super, so it is drawn on top of everything the base method rendered.
        method_2380(context, mouseX, mouseY);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // E is never passed to the base handler, so its default binding has no effect on this
        // screen. All other keys are passed through.
        if (keyCode == GLFW.GLFW_KEY_E) {
            return false;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    /**
     * x and y are relative to the screen's left and top, read once at call time, so add buttons
     * only after those are set. Text is a language key resolved through getTt.
     */
    protected NVL_GUI_Button addButton(int newID, int x, int y, int width, int height, String Text, boolean enabled, class_4185.class_4241 openScreen) {
        int xx = this.field_2776;
        int yy = this.field_2800;
        NVL_GUI_Button button = new NVL_GUI_Button(newID, xx+x, yy+y, width, height, getTt(Text), openScreen);
        button.field_22763=enabled;
        method_37063(button);
        return button;
    }
}
