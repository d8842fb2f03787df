/*
 * Shows a client screen with a text field and a save button for naming a beacon. The field starts
 * with the block entity's current name. Every 42nd render, the screen checks whether a server
 * reply has arrived, then refills the field and enables it. Saving sends the text to the server
 * through the block entity, disables the controls and closes the screen.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.components.gui.NVLButton;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLIntefaceGuiHelper;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_7529;

public class NVLGTBScreen extends class_465<NVLGTBScreenHandler> implements NVLInterfaceLogger, NVLIntefaceGuiHelper {
    /**
     * Drawn by method_2389 as a 256 by 36 area, which matches the sizes set in method_25426.
     */
    protected static class_2960 BG = NVLConfig.id("textures/gui/gtb.png");

    private NVLButton BtnSubmit;
    private class_7529 NameEdit;
    private int tick = 0;

    public NVLGTBScreen(NVLGTBScreenHandler pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void method_25426() {
        // The size is set before the base call. top and left center the area: on a 480-wide
        // screen, left is 240 - 128 = 112.
        this.field_2779 = 36;
        this.field_2792 = 256;
        super.method_25426();
        int top = this.field_22790 / 2 - this.field_2779 / 2;
        int left = this.field_22789 / 2 - this.field_2792 / 2;

        // The button starts 146 in and is 100 wide, ending at 246, inside the 256-wide background.
        this.BtnSubmit = new NVLButton(3,left + 146, top + 8, 100, 20,
                NVLHelperTextUtils.getLTT("gui", "gtb.save"), this::clicked);
        this.method_37063(this.BtnSubmit);

        this.NameEdit = new class_7529(this.field_22793,left + 8, top + 8, 130, 20,
                class_2561.method_43473(), class_2561.method_43473());
        // Pre-filled from the block entity; after a send, this stays empty until sentFromServer
        // stores a name.
        this.NameEdit.method_44400(((NVLGTBBlockEntity)this.field_2797.be).getGroupName());
        this.method_37063(this.NameEdit);
    }

    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;
        context.method_25302(BG, left, top, 0, 0, this.field_2792, this.field_2779);
    }

    /**
     * The field and the button are cleared and disabled before closing, so nothing is sent twice
     * while the screen closes.
     */
    public void clicked(class_4185 button) {
        ((NVLGTBBlockEntity)this.field_2797.be)
                .sendToServer(this.NameEdit.method_44405());
        this.NameEdit.method_44400("");
        this.NameEdit.field_22763 = false;
        this.BtnSubmit.field_22763 = false;
        this.closeScreen();
    }

    /**
     * Only refills and re-enables the controls after a server reply; the counter is reset either
     * way.
     */
    private void loadValues() {
        if (((NVLGTBBlockEntity)this.field_2797.be).isUpdated()) {
            this.NameEdit.method_44400(((NVLGTBBlockEntity) this.field_2797.be).getGroupName());

            this.NameEdit.field_22763 = true;
            this.BtnSubmit.field_22763 = true;
        }
        this.tick = 0;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Post-increment means loadValues runs when the counter was 41, on every 42nd render.
        if (this.tick++ > 40) {
            loadValues();
        }
        // Recomputed on every frame, so the button stays disabled while the field is disabled or
        // empty, whatever loadValues sets.
        this.BtnSubmit.field_22763 = this.NameEdit.field_22763 && !this.NameEdit.method_44405().isEmpty();
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }

    /**
     * Left empty so no default labels are drawn over the background.
     */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    // Escape is handled by the screen, every other key goes to the name field
    @Override
    public boolean method_25404(int pKeyCode, int pScanCode, int pModifiers) {
        boolean r;
        if (pKeyCode == 256) {
            r = super.method_25404(pKeyCode, pScanCode, pModifiers);
        }
        else {
            r = this.NameEdit.method_25404(pKeyCode, pScanCode, pModifiers);
        }
        return r;
    }

    private void closeScreen() {
        this.method_25419();
    }
}
