/*
 * Base container screen drawn as a 256x256 panel centred on the window and optionally moved by
 * SHIFT_X and SHIFT_Y. The constructor takes the block entity from the menu for subclasses to
 * read. renderBg blits CONTAINER_BACKGROUND, and addButton places buttons against the same shifted
 * panel, so the two stay aligned. Button texts are looked up by key in the "gui" text group.
 */
package hu.tornetia.nvlblocks.forge.components.base_classes;

import hu.tornetia.nvlblocks.forge.components.gui.NVLButton;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;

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
 * Base container screen whose menu must be an NVLMenu or an NVLContainerMenu, since the
 * constructor takes the block entity from it.
 */
abstract public class NVLScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> implements NVLInterfaceLogger {

    /**
     * Offsets added both to the background and to addButton positions.
     */
    protected int SHIFT_X = 0;
    protected int SHIFT_Y = 0;

    /**
     * Each screen sets its own in its constructor.
     */
    protected ResourceLocation CONTAINER_BACKGROUND;
    protected NVLBlockEntity BE;

    public NVLScreen(T pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        imageWidth = 256;
        imageHeight = 256;

        // Throws ClassCastException if the menu is neither.
        BE = pMenu instanceof NVLContainerMenu cm ? cm.be : ((NVLMenu) pMenu).be;
    }

    @Override
    public boolean keyPressed(int pKeyCode, int pScanCode, int pModifiers) {
        if (this.minecraft != null && this.minecraft.player != null) {
            // Key code 256 closes the container from the client player, and the normal key
            // handling below still runs.
            if (pKeyCode == 256) {
                this.minecraft.player.closeContainer();
            }
        }

        return super.keyPressed(pKeyCode, pScanCode, pModifiers);
    }

    /**
     * Left empty so the base screen's title and inventory labels are not drawn.
     */
    protected void renderLabels(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
    }

    @Override
    public void render(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        // Tooltips are drawn after everything else so they lie above slots and widgets.
        renderTooltip(pGuiGraphics, pMouseX, pMouseY);
    }

    protected void renderBg(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        int i = this.leftPos;
        int j = this.topPos;
        // Copies the 256x256 region from the texture's top-left corner. leftPos and topPos are the
        // centred panel corner set by the base screen.
        pGuiGraphics.blit(CONTAINER_BACKGROUND, i + SHIFT_X, j + SHIFT_Y, 0, 0, imageWidth, imageHeight);
    }

    protected NVLButton addButton(int newID, int x, int y, int w, int h, String key, boolean active, Button.OnPress clicked) {

        // x and y are relative to the centred 256x256 panel, shifted as the background is.
        // Example: width = 480 gives left = 240 - 128 = 112, and y = 10 with SHIFT_Y = 4 and
        // centred top 20 gives 34.
        int left = (this.width / 2 - this.imageWidth / 2) + SHIFT_X;
        int top = (this.height / 2 - this.imageHeight / 2) + SHIFT_Y;


        NVLButton btn = new NVLButton(newID, left + x, top + y, w, h,
                getTc(key), clicked);
        // The active flag is set before the button is registered, so an inactive button starts
        // greyed and ignores clicks.
        btn.active = active;
        addRenderableWidget(btn);
        return btn;
    }

    protected void drawRight(GuiGraphics g, Font font, String text, int rightX, int y, int color) {
        // The text ends at rightX. For example, a string 30 pixels wide with rightX 100 starts at
        // 70.
        int w = font.width(text);
        g.drawString(font, text, rightX - w, y, color);
    }

    protected String getT(String key) {
        return getTc(key).getString();
    }

    protected Component getTc(String key) {
        return NVLHelperTextUtils.getLTT("gui", key);
    }

}
