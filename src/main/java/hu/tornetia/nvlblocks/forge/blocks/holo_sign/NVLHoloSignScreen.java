/*
 * The client screen for the holo sign menu. It draws a centred 256×93 background texture and
 * tooltips, and leaves out the default title labels.
 */
package hu.tornetia.nvlblocks.forge.blocks.holo_sign;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class NVLHoloSignScreen extends AbstractContainerScreen<NVLHoloSignMenu> implements NVLInterfaceLogger
{
    protected static ResourceLocation CONTAINER_BACKGROUND = NVLConfig.GetRL("textures/gui/hs.png");


    public NVLHoloSignScreen(NVLHoloSignMenu pMenu, Inventory pPlayerInventory, Component pTitle)
    {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void init()
    {
        // The size must be set before super.init, because the base class uses imageWidth and
        // imageHeight to work out the screen's position.
        imageHeight = 93;
        imageWidth = 256;
        super.init();
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float pPartialTick, int mouseX, int mouseY)
    {
        // Centres the background. For example, a width of 400 gives a left edge of (400-256)/2 =
        // 72.
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;

        guiGraphics.blit(CONTAINER_BACKGROUND, i, j, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {}

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Drawn after super.render so that hover tooltips appear above the slots.
        renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
