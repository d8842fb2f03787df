/*
 * Draws the client screen for the holo sign menu as a 256x93 background texture centred in the
 * window. It draws no title or inventory labels, and it renders tooltips for hovered items after
 * the rest of the screen.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.holo_sign;

import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class NVLHoloSignScreen extends AbstractContainerScreen<NVLHoloSignMenu> implements NVLInterfaceLogger {
    protected static ResourceLocation CONTAINER_BACKGROUND = NVLConfig.GetRL("textures/gui/hs.png");

    public NVLHoloSignScreen(NVLHoloSignMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void init() {
        // The size has to be set before super.init, which uses imageWidth and imageHeight to
        // position the screen and its slots.
        imageHeight = 93;
        imageWidth = 256;
        super.init();
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Uses the same centring that init uses. For example, a width of 427 gives (427-256)/2 =
        // 85.
        int i = (width - imageWidth) / 2;
        int j = (height - imageHeight) / 2;
        guiGraphics.blit(CONTAINER_BACKGROUND, i, j, 0, 0, imageWidth, imageHeight);
    }

    /**
     * Left empty so that neither the title nor the player inventory label is drawn.
     */
    @Override
    protected void renderLabels(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Called after super.render so that tooltips appear above the slots and the background.
        renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
