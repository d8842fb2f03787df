/*
 * Edits the group name held by a GTB_BlockEntity. method_25426 builds a text widget filled with
 * the current name and a submit button, and clicked sends the text and closes the screen. Each
 * render call also counts toward a poll of the block entity, and when that poll sees an update the
 * name is reloaded and both widgets are switched back on.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Screen_Abstract;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_GUI_Button;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7529;

public class GTB_Screen extends NVL_Screen_Abstract<GTB_ScreenHandler> {
    private NVL_GUI_Button BtnSubmit;
    private class_7529 NameEdit;
    /**
     * Counts render calls since the last poll; loadValues sets it back to zero.
     */
    private int tick = 0;

    public GTB_Screen(GTB_ScreenHandler pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        BG = NVL_Config.GetRL("textures/gui/gtb.png");
        field_2779 = 36;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        int top = field_2800;
        int left = field_2776;

        // The button and the edit field share the row at top + 8, and the button calls clicked
        // when pressed.
        BtnSubmit = new NVL_GUI_Button(
                3,
                left + 146, top + 8,
                100, 20,
                NVL_Helper_Text_Utils.getLTT("gui", "gtb.save"), this::clicked);
        method_37063(BtnSubmit);

        NameEdit = new class_7529(field_22793, left + 8, top + 8, 130, 20, class_2561.method_43473(),
                class_2561.method_43473());
        // Starts with the group name the block entity holds when the screen opens.
        NameEdit.method_44400(((GTB_BlockEntity) field_2797.be).getGroupName());
        method_37063(NameEdit);
    }

    public void clicked(class_4185 button) {
        ((GTB_BlockEntity) field_2797.be).sendToServer(NameEdit.method_44405());
        // After sending, the text is cleared and the field_22763 flags of both widgets are set
        // false; only loadValues sets them true again, after isUpdated reports a change.
        NameEdit.method_44400("");
        NameEdit.field_22763 = false;
        BtnSubmit.field_22763 = false;
        closeScreen();
    }

    private void loadValues() {
        // Only when isUpdated is true does this replace the widget text with the stored group
        // name, which discards anything typed since. Either way the counter restarts.
        if (((GTB_BlockEntity) field_2797.be).isUpdated()) {
            NameEdit.method_44400(((GTB_BlockEntity) field_2797.be).getGroupName());
            NameEdit.field_22763 = true;
            BtnSubmit.field_22763 = true;
        }
        tick = 0;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The test reads the old value: calls made with tick at 0 to 40 skip, and the 42nd call
        // after a reset sees 41 and polls. So a poll happens once every 42 render calls.
        if (tick++ > 40) {
            loadValues();
        }
        // Recomputed on every render, so the button is off while NameEdit is off or its text is
        // empty, and an empty name cannot be submitted.
        BtnSubmit.field_22763 = NameEdit.field_22763 && !NameEdit.method_44405().isEmpty();
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    @Override
    public boolean method_25404(int pKeyCode, int pScanCode, int pModifiers) {
        boolean r;
        // Key code 256 goes to the superclass handler; every other key goes only to NameEdit and
        // never reaches the superclass.
        if (pKeyCode == 256) {
            r = super.method_25404(pKeyCode, pScanCode, pModifiers);
        } else {
            r = NameEdit.method_25404(pKeyCode, pScanCode, pModifiers);
        }
        return r;
    }

    private void closeScreen() {
        this.method_25419();
    }

}
