package hu.tornetia.nvlblocks.fabric.blocks.xp_terminal;

import hu.tornetia.nvlblocks.fabric.components.gui.NVLButton;
import hu.tornetia.nvlblocks.fabric.components.gui.NVLEditBoxNumbers;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

/**
 * XP vault screen: shows the player's account and the common pool, and moves the typed amount
 * between the player's experience and either of them.
 */
public class NVLXPTScreen extends class_465<NVLXPTScreenHandler> implements NVLInterfaceLogger {
    protected static class_2960 BG = NVLConfig.id("textures/gui/xpt.png");
    private static final String[] BUTTONS = {"xpt.store", "xpt.take", "xpt.store_common", "xpt.take_common"};

    private final String playerName;
    private NVLEditBoxNumbers ownXP;
    private NVLEditBoxNumbers commonXP;
    private NVLEditBoxNumbers amount;

    public NVLXPTScreen(NVLXPTScreenHandler pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.playerName = pPlayerInventory.field_7546.method_5477().getString();
    }

    private NVLXPTBlockEntity vault() {
        return (NVLXPTBlockEntity) this.field_2797.be;
    }

    @Override
    protected void method_25426() {
        // The size is set before the super call so the base class centers a 256x80 panel.
        this.field_2779 = 80;
        this.field_2792 = 256;
        super.method_25426();
        this.ownXP = this.method_37063(new NVLEditBoxNumbers(this.field_22793, field_2776 + 8, field_2800 + 8, 100, 20, class_2561.method_43473()));
        this.commonXP = this.method_37063(new NVLEditBoxNumbers(this.field_22793, field_2776 + 8, field_2800 + 30, 100, 20, class_2561.method_43473()));
        this.amount = this.method_37063(new NVLEditBoxNumbers(this.field_22793, field_2776 + 8, field_2800 + 52, 100, 20, class_2561.method_43473()));
        // The figures are shown, not typed.
        this.ownXP.method_1888(false);
        this.commonXP.method_1888(false);
        for (int i = 0; i < BUTTONS.length; i++) {
            this.method_37063(new NVLButton(i, field_2776 + 116 + (i / 2) * 70, field_2800 + 8 + (i % 2) * 22, 66, 20,
                    NVLHelperTextUtils.getLTT("gui", BUTTONS[i]), this::clicked));
        }
        loadValues();
    }

    private void loadValues() {
        this.ownXP.setValue(vault().getPlayerXP(playerName));
        this.commonXP.setValue(vault().getCommonXP());
    }

    /**
     * Buttons 0 and 1 store into and take from the player's account, 2 and 3 the common pool; no
     * more than a player can hold moves at once.
     */
    public void clicked(class_4185 button) {
        long v = Math.min(this.amount.getValue(), Integer.MAX_VALUE);
        int id = ((NVLButton) button).getID();
        long signed = id % 2 == 0 ? v : -v;
        if (id < 2) vault().sendToServer((int) signed, 0);
        else vault().sendToServer(0, signed);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(BG, field_2776, field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The figures the server sends back are shown on the next frame.
        if (vault().isUpdated()) loadValues();
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }
}
