package hu.tornetia.nvlblocks.neoforge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class NVLETTScreen extends AbstractContainerScreen<NVLETTMenu> implements NVLInterfaceLogger {
    protected static ResourceLocation CONTAINER_BACKGROUND = NVLConfig.GetRL("textures/gui/ett.png");

    public NVLETTScreen(NVLETTMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void init() {
        imageHeight = 256;
        imageWidth = 256;
        super.init();
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(CONTAINER_BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
