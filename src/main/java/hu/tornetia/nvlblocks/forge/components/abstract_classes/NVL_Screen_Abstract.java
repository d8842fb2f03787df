package hu.tornetia.nvlblocks.forge.components.abstract_classes;

import hu.tornetia.nvlblocks.forge.components.block_entities.NVL_BlockEntity;
import hu.tornetia.nvlblocks.forge.components.gui.NVL_GUI_Button;
import hu.tornetia.nvlblocks.forge.components.gui.NVL_Menu;
import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.NotNull;

/**
 * Base container screen whose menu must be an NVL_Menu, since the constructor casts it.
 */
abstract public class NVL_Screen_Abstract<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> implements NVL_Interface_Logger {

    protected int SHIFT_X = 0;
    protected int SHIFT_Y = 0;

    /**
     * Static, so all subclasses share one value and the last assignment wins.
     */
    protected static ResourceLocation CONTAINER_BACKGROUND;
    protected NVL_BlockEntity BE;

    public NVL_Screen_Abstract(T pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // The background is drawn with these two fields as its size, giving a 256x256 region from
        // texture origin (0,0).
        f_97726_ = 256;
        f_97727_ = 256;

        // Throws ClassCastException if the menu is not an NVL_Menu.
        BE = ((NVL_Menu) pMenu).be;
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            // On key code 256 the extra call is made, and super still receives the key afterwards.
            if (pKeyCode == 256) {
                this.f_96541_.f_91074_.m_6915_();
            }
        }

        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    /**
     * Overridden with an empty body so nothing is drawn by this hook unless a subclass adds it.
     */
    protected void m_280003_(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        // Called after super so its output lands on top of the rendered screen.
        m_280072_(pGuiGraphics, pMouseX, pMouseY);
    }

    protected void m_7286_(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        int i = this.f_97735_;
        int j = this.f_97736_;
        // The background is offset by SHIFT_X and SHIFT_Y from the computed origin.
        pGuiGraphics.m_280218_(CONTAINER_BACKGROUND, i + SHIFT_X, j + SHIFT_Y, 0, 0, f_97726_, f_97727_);
    }

    protected NVL_GUI_Button addButton(int newID, int x, int y, int w, int h, String key, boolean active, Button.OnPress clicked) {

        // x and y are relative to the centred 256x256 panel. Example: f_96543_ = 480 gives left =
        // 240 - 128 = 112, and y = 10 with SHIFT_Y = 4 and centred top 20 gives 34.
        int left = (this.f_96543_ / 2 - this.f_97726_ / 2);
        int top = (this.f_96544_ / 2 - this.f_97727_ / 2) + SHIFT_Y;


        NVL_GUI_Button btn = new NVL_GUI_Button(newID, left + x, top + y, w, h,
                getTc(key), clicked);
        btn.f_93623_ = active;
        m_142416_(btn);
        return btn;
    }

    protected void drawRight(GuiGraphics g, Font font, String text, int rightX, int y, int color) {
        int w = font.m_92895_(text);
        // Right-aligns text: with width 30 and rightX 200, drawing starts at x 170.
        g.m_280488_(font, text, rightX - w, y, color);
    }

    protected String getT(String key) {
        return getTc(key).getString();
    }

    /**
     * All screen texts come from the "gui" translation group.
     */
    protected Component getTc(String key) {
        return NVL_Helper_Text_Utils.getLTT("gui", key);
    }

}
