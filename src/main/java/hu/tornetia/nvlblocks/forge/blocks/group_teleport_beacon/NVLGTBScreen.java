/*
 * Client screen with a text box for the beacon's group name and a save button. Saving hands the
 * text to the block entity's sendToServer and closes the screen. While the screen is open, render
 * polls the block entity every 42nd frame, and once it reports new data the box is refilled and
 * the controls are enabled again.
 */
package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLScreen;
import hu.tornetia.nvlblocks.forge.components.gui.NVLButton;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class NVLGTBScreen extends NVLScreen<NVLGTBMenu> {
    private NVLButton BtnSubmit;
    private EditBox NameEdit;
    /**
     * Counts rendered frames since the block entity was last polled.
     */
    private int tick=0;
    private final Player player;

    public NVLGTBScreen(NVLGTBMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        player = pPlayerInventory.player;
        CONTAINER_BACKGROUND = NVLConfig.GetRL("textures/gui/gtb.png");
        // Short panel with a single row: the text box and the save button.
        imageHeight = 36;
    }

    @Override
    protected void init() {
        super.init();
        int top = this.topPos;
        int left = this.leftPos;
        BtnSubmit = new NVLButton(3,left + 146, top + 8, 100, 20, NVLHelperTextUtils.getLTT("gui", "gtb.save"), this::clicked);
        addRenderableWidget(BtnSubmit);
        NameEdit = new EditBox(font, left+8,top+8,130,20,Component.empty());
        // Starts with the name the client-side block entity holds, which may be stale until the
        // first update arrives.
        NameEdit.setValue(((NVLGTBBlockEntity) BE).getGroupName());
        addRenderableWidget(NameEdit);
    }

    public void clicked(Button button){
        ((NVLGTBBlockEntity) BE).sendToServer(NameEdit.getValue());
        // Clearing and disabling the controls keeps a second save from being sent before the
        // screen is gone.
        NameEdit.setValue("");
        NameEdit.active=false;
        BtnSubmit.active=false;
        closeScreen();
    }

    private void loadValues(){
        if(((NVLGTBBlockEntity) BE).isUpdated()) {
            NameEdit.setValue(((NVLGTBBlockEntity) BE).getGroupName());
            NameEdit.active=true;
            BtnSubmit.active=true;
        }
        // Reset whether or not new data arrived, so polling keeps repeating.
        tick = 0;
    }

    @Override
    public void render(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Example: tick starts at 0, the compare sees the old value, and loadValues runs when that
        // value is 41, which is the 42nd frame.
        if(tick++>40){ loadValues(); }
        // Re-evaluated every frame, so an empty box always blocks saving.
        BtnSubmit.active = NameEdit.active && !NameEdit.getValue().isEmpty();
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        renderTooltip(pGuiGraphics, pMouseX, pMouseY);

    }

    @Override
    public boolean keyPressed(int pKeyCode, int pScanCode, int pModifiers) {
        // 256 is the GLFW code for the Escape key. The screen closes before the key is passed on.
        if(pKeyCode==256){ closeScreen(); }
        // While the box has focus, canConsumeInput swallows every key, so keys such as the
        // inventory key type into the box instead of closing the screen.
        return NameEdit.keyPressed(pKeyCode, pScanCode, pModifiers) || NameEdit.canConsumeInput() || super.keyPressed(pKeyCode, pScanCode, pModifiers);
    }

    /**
     * Also closes the player's container, so the open menu is ended along with the screen.
     */
    private void closeScreen(){ onClose(); player.closeContainer(); }
}
