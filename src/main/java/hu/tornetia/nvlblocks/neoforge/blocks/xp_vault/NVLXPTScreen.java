/*
 * Client screen of the vault: init lays out one number box and a two by two grid of buttons, each
 * button's index in BUTTON_KEYS doubling as its ID, and clicked turns the typed amount into a
 * signed request sent through the block entity to the server. The labels are redrawn each frame
 * from the player's current XP and the vault's account and common figures, which the server pushes
 * to the client block entity after every change.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.xp_vault;

import hu.tornetia.nvlblocks.neoforge.components.gui.NVLButton;
import hu.tornetia.nvlblocks.neoforge.components.gui.NVLEditBoxNumbers;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

/**
 * The vault's screen: the player's own XP, their account and the common pool, an amount box and
 * a button for each way the amount can move.
 */
public class NVLXPTScreen extends AbstractContainerScreen<NVLXPTMenu> implements NVLInterfaceLogger {
    /**
     * The IDs must equal the positions of the matching keys in BUTTON_KEYS, since init uses the
     * array index as each button's ID and clicked switches on it.
     */
    private static final int BTN_DEPOSIT = 0, BTN_WITHDRAW = 1, BTN_TO_COMMON = 2, BTN_FROM_COMMON = 3;
    private static final String[] BUTTON_KEYS = {"xpt.deposit", "xpt.withdraw", "xpt.to_common", "xpt.from_common"};

    private final Player player;
    private NVLEditBoxNumbers amount;

    public NVLXPTScreen(NVLXPTMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        player = playerInventory.player;
    }

    @Override
    protected void init() {
        // Set before super.init, which uses imageWidth and imageHeight to centre the panel and
        // compute leftPos and topPos.
        imageWidth = 256;
        imageHeight = 80;
        super.init();
        amount = addRenderableWidget(new NVLEditBoxNumbers(font, leftPos + 8, topPos + 30, 80, 20, Component.empty()));
        for (int i = 0; i < BUTTON_KEYS.length; i++) {
            // Index i places the button: i % 2 picks the column (x 96 or 174) and i / 2 the row (y
            // 30 or 52); for example i = 3, from common, lands at 174, 52.
            addRenderableWidget(new NVLButton(i, leftPos + 96 + (i % 2) * 78, topPos + 30 + (i / 2) * 22, 76, 20,
                    NVLHelperTextUtils.getLTT("gui", BUTTON_KEYS[i]), this::clicked));
        }
    }

    /**
     * Deposits and withdrawals move the amount between the player's XP and their account, the
     * common buttons between the player's XP and the common pool.
     */
    private void clicked(Button button) {
        // The typed number is cut to int range because sendToServer takes an int for the account
        // amount; a typed 3000000000 becomes 2147483647. The server then trims it further to what
        // the player and the vault hold.
        int n = (int) Math.min(amount.getNumber(), Integer.MAX_VALUE);
        switch (((NVLButton) button).getID()) {
            case BTN_DEPOSIT -> vault().sendToServer(n, 0);
            case BTN_WITHDRAW -> vault().sendToServer(-n, 0);
            case BTN_TO_COMMON -> vault().sendToServer(0, n);
            case BTN_FROM_COMMON -> vault().sendToServer(0, -n);
        }
    }

    private NVLXPTBlockEntity vault() {
        return (NVLXPTBlockEntity) menu.be;
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // A flat opaque grey fill over the image area serves as the background; no texture is
        // drawn.
        g.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics g, int mouseX, int mouseY) {
        // The account is looked up by the player's name string, the same key sentFromClient uses
        // on the server.
        String name = player.getName().getString();
        g.drawString(font, NVLHelperTextUtils.getLTT("gui", "xpt.own").append(String.valueOf(NVLXPTBlockEntity.getHeldXP(player))), 8, 6, NVLConfig.MSG_COLOR);
        g.drawString(font, NVLHelperTextUtils.getLTT("gui", "xpt.stored").append(String.valueOf(vault().getPlayerXP(name))), 8, 18, NVLConfig.MSG_COLOR);
        // The common pool label reuses a key from the item namespace rather than a gui key.
        g.drawString(font, NVLHelperTextUtils.getLTT("item", "xt.common").append(": " + vault().getCommonXP()), 128, 18, NVLConfig.MSG_COLOR);
    }
}
