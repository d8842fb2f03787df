/*
 * Client screen for the beacon menu, with a text box prefilled with the group name and a save
 * button. Saving sends the name through the block entity, clears and disables both controls, and
 * closes the screen. Every 42 frames, render polls the block entity's update flag and refills the
 * box once a server reply has arrived.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.neoforge.components.gui.NVLButton;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class NVLGTBScreen extends AbstractContainerScreen<NVLGTBMenu> implements NVLInterfaceLogger {

    protected static ResourceLocation CONTAINER_BACKGROUND = NVLConfig.GetRL("textures/gui/gtb.png");

    private NVLButton BtnSubmit;
    private EditBox NameEdit;

    private int tick = 0;

    private final Player player;

    public NVLGTBScreen(NVLGTBMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);

        player = pPlayerInventory.player;
    }

    @Override
    protected void init() {
        // Set before super.init, because that call centres the panel using these sizes.
        imageHeight = 36;
        imageWidth = 256;

        super.init();

        // Centres the 256x36 panel; for a 480x270 screen, left is 240-128=112 and top is
        // 135-18=117.
        int top = height / 2 - imageHeight / 2;
        int left = width / 2 - imageWidth / 2;

        BtnSubmit = new NVLButton(3, left + 146, top + 8, 100, 20, NVLHelperTextUtils.getLTT("gui", "gtb.save"), this::clicked);
        addRenderableWidget(BtnSubmit);

        NameEdit = new EditBox(font, left + 8, top + 8, 130, 20, Component.empty());
        NameEdit.setValue(((NVLGTBBlockEntity)getMenu().be).getGroupName());
        addRenderableWidget(NameEdit);
    }

    /**
     * sendToServer also clears the entity's name and update flag, so a later update from the
     * server is needed to refill the box.
     */
    public void clicked(Button button) {
        ((NVLGTBBlockEntity)getMenu().be).sendToServer(NameEdit.getValue());

        NameEdit.setValue("");
        NameEdit.active = false;
        BtnSubmit.active = false;
        closeScreen();
    }

    /**
     * isUpdated resets the flag, so the box is refilled once per update; tick restarts either way.
     */
    private void loadValues() {
        if (((NVLGTBBlockEntity)getMenu().be).isUpdated()) {
            NameEdit.setValue(((NVLGTBBlockEntity)getMenu().be).getGroupName());
            NameEdit.active = true;
            BtnSubmit.active = true;
        }
        tick = 0;
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;

        pGuiGraphics.blit(CONTAINER_BACKGROUND, i, j, 0.0F, 0.0F, imageWidth, imageHeight, 256, 256);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        // Nothing to do!
    }

    @Override
    public void render(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        if (tick++ > 40) {
            loadValues();
        }

        // The button is usable only while the box is active and not empty.
        BtnSubmit.active = NameEdit.active && !NameEdit.getValue().isEmpty();

        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        renderTooltip(pGuiGraphics, pMouseX, pMouseY);
    }

    @Override
    public boolean keyPressed(int pKeyCode, int pScanCode, int pModifiers) {
        // 256 is the GLFW Escape key code.
        if (pKeyCode == 256) {
            closeScreen();
        }

        // While the box can take input, returning true stops the parent handler from acting on
        // typed keys.
        return NameEdit.keyPressed(pKeyCode, pScanCode, pModifiers) || NameEdit.canConsumeInput()
                || super.keyPressed(pKeyCode, pScanCode, pModifiers);
    }

    /**
     * Closes the client screen first, then the player's open container.
     */
    private void closeScreen() {
        onClose();
        player.closeContainer();
    }

}
