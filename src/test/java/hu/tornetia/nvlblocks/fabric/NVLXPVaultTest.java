/*
 * Exercises the XP terminal block, called the vault here, through a server world and a connected
 * client world. Tokens used on it credit their owner's account or the common pool. Its screen
 * moves XP between the player and the account or pool, and a take is capped by what the account
 * holds and by what an int total can hold. Breaking it drops one token per account. The world,
 * Steve and the client world are shared by every test, so each test places its vault at its own
 * position and resets Steve's XP through holding before opening the screen.
 */
package hu.tornetia.nvlblocks.fabric;

import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTScreen;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTScreenHandler;
import hu.tornetia.nvlblocks.fabric.components.gui.NVLEditBoxNumbers;
import hu.tornetia.nvlblocks.fabric.items.NVLItemXPToken;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockScreenHandlerRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLItemRegistry;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The XP vault keeps XP per player and in a common pool; tokens carry it in and out. */
class NVLXPVaultTest {
    /**
     * Set once in start and shared by all tests; Steve's menu and XP carry over from test to test.
     */
    static class_3218 world;
    static class_3222 steve;
    static class_1937 clientWorld;

    @BeforeAll
    static void start() throws Exception {
        FabricTestGame.start();
        world = new class_3218(new MinecraftServer(), FabricTestGame.OVERWORLD);
        steve = new class_3222(world, "Steve");
        clientWorld = FabricTestGame.connectClient(steve);
    }

    /**
     * The block is placed in both the server and the client world, so the client's block entity
     * can be checked for the figures synced to it.
     */
    static NVLXPTBlockEntity vault(class_2338 pos) {
        return (NVLXPTBlockEntity) FabricTestGame.placeOnBothSides(world, clientWorld, pos, NVLBlockRegistry.NVL_Block_XPT);
    }

    /**
     * With a null owner the stack gets no properties, which makes an unset token; xp and owner are
     * then ignored.
     */
    static class_1799 tokens(int count, long xp, String owner) {
        class_1799 stack = new class_1799(NVLItemRegistry.Item_xp_token, count);
        if (owner != null) NVLItemXPToken.setProperties(stack, new NVLItemXPToken.NVLItemXPTokenProperties(xp, owner));
        return stack;
    }

    @Test
    void aTokenUsedOnTheVaultCreditsItsOwnerOrTheCommonPoolAndIsUsedUp() {
        class_2338 pos = new class_2338(0, 64, 0);
        NVLXPTBlockEntity vault = vault(pos);
        // Clears any menu left open by an earlier test, so the final assertNull shows the token
        // use opened nothing.
        steve.field_7512 = null;
        class_1799 held = tokens(3, 100, "Alex");
        FabricTestGame.use(steve, world, pos, held);
        assertEquals(100, vault.getPlayerXP("Alex"));
        assertEquals("block.nvlblocks.xpt.transferredAlex", steve.messages.getLast().getString());
        // One use spends one token of the stack: 3 becomes 2, and Alex is credited the token's 100
        // once.
        assertEquals(2, held.method_7947());

        // Five billion is past the int range, so accounts hold long values end to end.
        FabricTestGame.use(steve, world, pos, tokens(1, 5_000_000_000L, NVLXPTBlockEntity.COMMON));
        assertEquals(5_000_000_000L, vault.getCommonXP());
        // getString yields the key followed by its argument, which is the owner's name or, for
        // COMMON, the common pool's own translation key.
        assertEquals("block.nvlblocks.xpt.transferreditem.nvlblocks.xt.common", steve.messages.getLast().getString());
        // The clients got the new figures.
        NVLXPTBlockEntity client = (NVLXPTBlockEntity) clientWorld.method_8321(pos);
        assertEquals(List.of(100L, 5_000_000_000L), List.of(client.getPlayerXP("Alex"), client.getCommonXP()));

        // An unset token changes nothing: no message, the stack keeps its 1, and Alex still has
        // 100.
        int said = steve.messages.size();
        class_1799 empty = tokens(1, 0, null);
        FabricTestGame.use(steve, world, pos, empty);
        assertEquals(List.of(said, 1, 100L), List.of(steve.messages.size(), empty.method_7947(), vault.getPlayerXP("Alex")));
        // A token never opens the screen.
        assertNull(steve.field_7512);
    }

    @Test
    void theScreenShowsTheFiguresAndMovesXpBetweenThePlayerAndTheVault() {
        class_2338 pos = new class_2338(4, 64, 0);
        NVLXPTBlockEntity vault = vault(pos);
        // The account is seeded directly with 40 while Steve holds 500, so each press below can be
        // traced.
        vault.modifyPlayerXP("Steve", 40);
        holding(500);
        NVLXPTScreen screen = open(pos);
        NVLEditBoxNumbers own = (NVLEditBoxNumbers) screen.children.get(0), common = (NVLEditBoxNumbers) screen.children.get(1),
                amount = (NVLEditBoxNumbers) screen.children.get(2);
        assertEquals(List.of(40L, 0L), List.of(own.getValue(), common.getValue()));

        // Letters are refused by the amount box, typed or pasted, and the figures can't be typed into.
        type(screen, "1x2a5");
        // Inserting "4x5" as pasted text is refused as a whole because of the letter, so the box
        // keeps the 125 typed from "1x2a5".
        amount.method_1867("4x5");
        screen.method_25395(own);
        screen.method_25400('9', 0);
        assertEquals(List.of(125L, 40L), List.of(amount.getValue(), own.getValue()));

        // Children 3, 4 and 5 are the store, take and common-store buttons. With 125 each time,
        // Steve goes 500 to 250, his account 40 to 165 and the pool 0 to 125.
        press(screen, 3);  // store into the player's account
        press(screen, 5);  // store into the common pool
        assertEquals(List.of(165L, 125L, 250), List.of(vault.getPlayerXP("Steve"), vault.getCommonXP(), steve.field_7495));
        // The figure boxes are refreshed on render, not by the press, so the screen is drawn
        // before they are read.
        screen.method_25394(new class_332(), 0, 0, 0);
        assertEquals(List.of(165L, 125L), List.of(own.getValue(), common.getValue()));

        // Taking back more than the account holds takes what it holds.
        amount.setValue(1000);
        // 1000 asked, 165 held: the take is 165, so the account drops to 0 and Steve goes from 250
        // to 415.
        press(screen, 4);
        screen.method_25394(new class_332(), 0, 0, 0);
        assertEquals(List.of(0L, 415), List.of(own.getValue(), steve.field_7495));
    }

    /**
     * Child indexes: 0 own figure, 1 common figure, 2 amount box, 3 to 5 the buttons.
     */
    static void press(NVLXPTScreen screen, int child) {
        ((class_4185) screen.children.get(child)).method_25306();
    }

    /** Steve's XP, all gained: level, progress and total agree. */
    static void holding(int xp) {
        // Level, progress and total are zeroed first, so method_7255 builds all three from nothing
        // and they agree.
        steve.field_7520 = 0;
        steve.field_7510 = 0;
        steve.field_7495 = 0;
        steve.method_7255(xp);
    }

    /** Steve opens the vault at pos; the client's screen for it. */
    static NVLXPTScreen open(class_2338 pos) {
        // A non-token item in hand makes the use open the screen instead of crediting a token.
        FabricTestGame.use(steve, world, pos, new class_1799(NVLItemRegistry.ITEM_LOGO));
        assertInstanceOf(NVLXPTScreenHandler.class, steve.field_7512);
        return (NVLXPTScreen) FabricTestGame.clientScreen(NVLBlockScreenHandlerRegistry.Screen_XPT, clientWorld, pos);
    }

    /** Types the amount into the screen's amount box. */
    static void type(NVLXPTScreen screen, String amount) {
        // Focuses the amount box so each char goes through the screen as a keypress would.
        screen.method_25395(screen.children.get(2));
        for (char c : amount.toCharArray()) screen.method_25400(c, 0);
    }

    @Test
    void aTakeOfMoreThanThePlayerCanHoldTakesWhatTheyCan() {
        class_2338 pos = new class_2338(16, 64, 0);
        NVLXPTBlockEntity vault = vault(pos);
        vault.modifyPlayerXP("Steve", 3_000_000_000L);
        holding(300);
        NVLXPTScreen screen = open(pos);
        // The amount is far beyond any account, so the take is capped at what Steve's int total
        // can still hold: 2147483647 − 300 = 2147483347. That leaves 3000000000 − 2147483347 =
        // 852516653 in the account and Steve at Integer.MAX_VALUE.
        type(screen, "99999999999999999999");
        press(screen, 4);
        assertEquals(List.of(3_000_000_000L - (Integer.MAX_VALUE - 300), Integer.MAX_VALUE), List.of(vault.getPlayerXP("Steve"), steve.field_7495));
    }

    @Test
    void levelsSpentAreNoLongerThePlayersToStore() {
        class_2338 pos = new class_2338(20, 64, 0);
        NVLXPTBlockEntity vault = vault(pos);
        // 1395 is the total that level 30 is worth.
        holding(1395);
        // Level 30 down to 15 at an enchanting table: the game leaves the total at 1395.
        steve.field_7520 -= 15;
        NVLXPTScreen screen = open(pos);
        type(screen, "1395");
        // Only what level 15 is worth, 315, counts as Steve's to store. The account gets 315 and
        // his total goes from 1395 to 1080.
        press(screen, 3);
        assertEquals(List.of(315L, 1080), List.of(vault.getPlayerXP("Steve"), steve.field_7495));
    }

    @Test
    void breakingTheVaultGivesEveryAccountBackAsATokenThatRestoresIt() {
        class_2338 pos = new class_2338(8, 64, 0);
        NVLXPTBlockEntity vault = vault(pos);
        vault.modifyPlayerXP("Alex", 70);
        vault.modifyPlayerXP("Steve", 30);
        vault.modifyPlayerXP(NVLXPTBlockEntity.COMMON, 12);
        // method_9576 is the break hook with the breaking player; afterwards the vault's accounts
        // read 0.
        NVLBlockRegistry.NVL_Block_XPT.method_9576(world, pos, world.method_8320(pos), steve);
        assertEquals(List.of(0L, 0L), List.of(vault.getPlayerXP("Alex"), vault.getCommonXP()));
        List<class_1799> dropped = List.copyOf(world.droppedItems);
        // One token is dropped per account, in the order shown: Alex, Steve, then the common pool.
        // Each carries that account's full amount.
        assertEquals(List.of(new NVLItemXPToken.NVLItemXPTokenProperties(70, "Alex"), new NVLItemXPToken.NVLItemXPTokenProperties(30, "Steve"),
                new NVLItemXPToken.NVLItemXPTokenProperties(12, NVLXPTBlockEntity.COMMON)), dropped.stream().map(NVLItemXPToken::getProperties).toList());

        class_2338 next = new class_2338(12, 64, 0);
        NVLXPTBlockEntity again = vault(next);
        // Using each dropped token on a new vault restores all three accounts there.
        for (class_1799 token : dropped) FabricTestGame.use(steve, world, next, token);
        assertEquals(List.of(70L, 30L, 12L), List.of(again.getPlayerXP("Alex"), again.getPlayerXP("Steve"), again.getCommonXP()));
    }
}
