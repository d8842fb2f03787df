package hu.tornetia.nvlblocks.forge.blocks.xp_vault;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLScreen;
import hu.tornetia.nvlblocks.forge.components.gui.NVLButton;
import hu.tornetia.nvlblocks.forge.components.gui.NVLEditBoxNumbers;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

/**
 * The vault's screen: the player's own XP, their account and the common pool, an amount box and
 * a button for each way the amount can move.
 */
public class NVLXPTScreen extends NVLScreen<NVLXPTMenu> {
    private static final int BTN_DEPOSIT = 0, BTN_WITHDRAW = 1, BTN_TO_COMMON = 2, BTN_FROM_COMMON = 3;
    private static final String[] BUTTON_KEYS = {"xpt.deposit", "xpt.withdraw", "xpt.to_common", "xpt.from_common"};

    private final Player player;
    private NVLEditBoxNumbers amount;

    public NVLXPTScreen(NVLXPTMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        player = pPlayerInventory.player;
        imageHeight = 80;
    }

    @Override
    protected void init() {
        super.init();
        amount = addRenderableWidget(new NVLEditBoxNumbers(font, leftPos + 8, topPos + 30, 80, 20, Component.empty()));
        for (int i = 0; i < BUTTON_KEYS.length; i++) {
            addButton(i, 96 + (i % 2) * 78, 30 + (i / 2) * 22, 76, 20, BUTTON_KEYS[i], true, this::clicked);
        }
    }

    /**
     * Deposits and withdrawals move the amount between the player's XP and their account, the
     * common buttons between the player's XP and the common pool.
     */
    private void clicked(Button button) {
        int n = (int) Math.min(amount.getNumber(), Integer.MAX_VALUE);
        NVLXPTBlockEntity vault = (NVLXPTBlockEntity) BE;
        switch (((NVLButton) button).getID()) {
            case BTN_DEPOSIT -> vault.sendToServer(n, 0);
            case BTN_WITHDRAW -> vault.sendToServer(-n, 0);
            case BTN_TO_COMMON -> vault.sendToServer(0, n);
            case BTN_FROM_COMMON -> vault.sendToServer(0, -n);
        }
    }

    /**
     * The code names no texture for the vault, so the panel is a plain fill.
     */
    @Override
    protected void renderBg(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        pGuiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        NVLXPTBlockEntity vault = (NVLXPTBlockEntity) BE;
        pGuiGraphics.drawString(font, NVLHelperTextUtils.getLTT("gui", "xpt.own").append(String.valueOf(NVLXPTBlockEntity.getHeldXP(player))), 8, 6, NVLConfig.MSG_COLOR);
        pGuiGraphics.drawString(font, NVLHelperTextUtils.getLTT("gui", "xpt.stored").append(String.valueOf(vault.getPlayerXP(player.getName().getString()))), 8, 18, NVLConfig.MSG_COLOR);
        pGuiGraphics.drawString(font, NVLHelperTextUtils.getLTT("item", "xt.common").append(": " + vault.getCommonXP()), 128, 18, NVLConfig.MSG_COLOR);
    }
}
