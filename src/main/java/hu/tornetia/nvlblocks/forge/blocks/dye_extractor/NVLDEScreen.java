package hu.tornetia.nvlblocks.forge.blocks.dye_extractor;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class NVLDEScreen extends AbstractContainerScreen<NVLDEMenu> implements NVLInterfaceLogger {
    protected static ResourceLocation CONTAINER_BACKGROUND = NVLConfig.GetRL("textures/gui/de.png");

    public NVLDEScreen(NVLDEMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void init() {
        // A height of 200 leaves room for the hotbar row that the menu places at y=171.
        imageHeight = 200;
        imageWidth = 256;
        super.init();
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        pGuiGraphics.blit(CONTAINER_BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
    }

    @Override
    public void render(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        renderTooltip(pGuiGraphics, pMouseX, pMouseY);
    }
}
