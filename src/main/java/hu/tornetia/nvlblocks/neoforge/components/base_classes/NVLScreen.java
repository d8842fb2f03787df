/*
 * Draws a container screen whose panel size and background texture come from the constructor. It
 * suppresses the default labels and adds the hovered-slot tooltip after the normal render.
 */
package hu.tornetia.nvlblocks.neoforge.components.base_classes;

import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.NotNull;

/**
 * A container screen that draws its background texture at the panel's size, no labels, and the
 * tooltip on top.
 */
public class NVLScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> implements NVLInterfaceLogger {
    private final ResourceLocation background;
    private final int panelWidth, panelHeight;

    public NVLScreen(T menu, Inventory playerInventory, Component title, ResourceLocation background, int panelWidth, int panelHeight) {
        super(menu, playerInventory, title);
        this.background = background;
        this.panelWidth = panelWidth;
        this.panelHeight = panelHeight;
    }

    @Override
    protected void init() {
        // These must be set before super.init(), which uses imageWidth and imageHeight to centre
        // the panel and compute leftPos and topPos.
        imageHeight = panelHeight;
        imageWidth = panelWidth;
        super.init();
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Copies the imageWidth by imageHeight region starting at the texture's top-left corner
        // onto the centred panel.
        guiGraphics.blit(background, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Runs after super.render so the tooltip is drawn over the slots and items.
        renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
