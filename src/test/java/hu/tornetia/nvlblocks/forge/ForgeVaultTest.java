/*
 * Exercises the XP vault block and the XP token item on a started Forge host. Each test places its
 * own vault at a different overworld position, then moves experience by using tokens on it, by
 * clicking its screen, or by breaking it. Balances are read from the block entity per player name
 * and for the common pool, and from the player's totalExperience. The screen tests rely on
 * Minecraft.getInstance().screen being the vault screen after a use, and on click coordinates that
 * land on its box and buttons.
 */
package hu.tornetia.nvlblocks.forge;

import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTScreen;
import hu.tornetia.nvlblocks.forge.items.NVLItemXPToken;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLItemRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ForgeHost;

import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Issue 11 on Forge: the XP vault and the XP token. */
class ForgeVaultTest {
    @TempDir
    static Path gameDir;
    static ForgeHost host;
    /**
     * Kept for reading block entities and the entity list in later tests.
     */
    static ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        host = ForgeWorld.start(gameDir);
        level = host.server.overworld();
    }

    /**
     * Every token in the stack carries the same amount and owner; the amount is a long, so totals
     * above Integer.MAX_VALUE fit.
     */
    static ItemStack token(long xp, String owner, int count) {
        ItemStack s = new ItemStack(NVLItemRegistry.ITEM_XP_TOKEN.get(), count);
        NVLItemXPToken.setProperties(s, new NVLItemXPToken.NVLItemXPTokenProperties(xp, owner));
        return s;
    }

    static NVLXPTBlockEntity vault(BlockPos pos) {
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_XPT);
        // The cast fails if the placed block has no vault entity.
        return (NVLXPTBlockEntity) level.getBlockEntity(pos);
    }

    @Test
    void aTokenCreditsItsOwnerAndIsUsedUp() {
        BlockPos pos = new BlockPos(0, 64, 0);
        NVLXPTBlockEntity be = vault(pos);
        // Alice uses tokens owned by Bob: the credit goes to the token's owner, not to the user,
        // and 3,000,000,000 shows that the vault keeps long balances.
        ServerPlayer p = ForgeWorld.player(host, "Alice", pos, token(3_000_000_000L, "Bob", 2));
        ForgeWorld.use(p, pos);
        assertEquals(3_000_000_000L, be.getPlayerXP("Bob"));
        assertEquals("block.nvlblocks.xpt.transferredBob", p.messages.get(0).getString());
        // One use consumes one token of the two.
        assertEquals(1, p.getItemInHand(InteractionHand.MAIN_HAND).getCount());

        // A token owned by COMMON credits the shared pool, and the message names it by its
        // translation key.
        p.setItemInHand(InteractionHand.MAIN_HAND, token(40, NVLXPTBlockEntity.COMMON, 1));
        ForgeWorld.use(p, pos);
        assertEquals(40, be.getCommonXP());
        assertEquals("block.nvlblocks.xpt.transferreditem.nvlblocks.xt.common", p.messages.get(1).getString());
        assertTrue(p.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());

        // A token with no properties set does nothing: no third message, the stack is untouched
        // and no menu opens.
        ItemStack empty = new ItemStack(NVLItemRegistry.ITEM_XP_TOKEN.get());
        p.setItemInHand(InteractionHand.MAIN_HAND, empty);
        ForgeWorld.use(p, pos);
        assertEquals(2, p.messages.size());
        assertEquals(1, p.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertNull(p.containerMenu);
    }

    @Test
    void theScreenMovesXpBetweenThePlayerAndTheVault() {
        BlockPos pos = new BlockPos(10, 64, 0);
        NVLXPTBlockEntity be = vault(pos);
        ServerPlayer p = ForgeWorld.self(host, pos);
        String name = p.getName().getString();
        holding(p, 100);
        // The letter in "3a0" is refused as it is typed, so the box holds 30.
        NVLXPTScreen screen = open(p, pos, "3a0");
        // A paste goes in whole or not at all: letters in it are refused as typed ones are.
        ((EditBox) screen.children().get(0)).insertText("4x5");
        // After the rejected paste the amount is still 30; this button stores 30 of the player's
        // 100 as his own.
        screen.mouseClicked(190, 115, 0);
        assertEquals(70, p.totalExperience);
        assertEquals(30, be.getPlayerXP(name));

        // This button stores 30 in the common pool: 70 becomes 40.
        screen.mouseClicked(190, 137, 0);
        assertEquals(40, p.totalExperience);
        assertEquals(30, be.getCommonXP());

        // This button withdraws the player's own 30: 40 becomes 70 and his balance 0.
        screen.mouseClicked(270, 115, 0);
        assertEquals(70, p.totalExperience);
        assertEquals(0, be.getPlayerXP(name));

        GuiGraphics g = new GuiGraphics();
        screen.render(g, 0, 0, 0);
        assertTrue(g.texts.contains("gui.nvlblocks.xpt.stored0"), g.texts.toString());
        assertTrue(g.texts.contains("item.nvlblocks.xt.common: 30"), g.texts.toString());
    }

    /** The player's XP, all gained: level, progress and total agree. */
    static void holding(ServerPlayer p, int xp) {
        // All three fields are zeroed first, so giveExperiencePoints derives level and progress
        // from the total alone.
        p.experienceLevel = 0;
        p.experienceProgress = 0;
        p.totalExperience = 0;
        p.giveExperiencePoints(xp);
    }

    /** The vault's screen, opened by the player, with the amount typed into its box. */
    static NVLXPTScreen open(ServerPlayer p, BlockPos pos, String amount) {
        // The use opens the screen on the client side; the click at (100,115) focuses the edit box
        // so that the typed characters reach it.
        ForgeWorld.use(p, pos);
        NVLXPTScreen screen = (NVLXPTScreen) Minecraft.getInstance().screen;
        screen.mouseClicked(100, 115, 0);
        for (char c : amount.toCharArray()) screen.charTyped(c, 0);
        return screen;
    }

    @Test
    void aWithdrawalStopsAtWhatThePlayerCanHold() {
        BlockPos pos = new BlockPos(30, 64, 0);
        NVLXPTBlockEntity be = vault(pos);
        // The pool holds 3,000,000,000, more than an int player total can take.
        be.modifyPlayerXP(NVLXPTBlockEntity.COMMON, 3_000_000_000L);
        ServerPlayer p = ForgeWorld.self(host, pos);
        holding(p, 300);
        // Twenty nines exceed even a long, yet the withdrawal stops at Integer.MAX_VALUE:
        // 2,147,483,647 - 300 = 2,147,483,347 leave the vault, leaving 852,516,653.
        open(p, pos, "99999999999999999999").mouseClicked(270, 137, 0);
        assertEquals(Integer.MAX_VALUE, p.totalExperience);
        assertEquals(3_000_000_000L - (Integer.MAX_VALUE - 300), be.getCommonXP());
    }

    @Test
    void levelsSpentAreNoLongerThePlayersToStore() {
        BlockPos pos = new BlockPos(40, 64, 0);
        NVLXPTBlockEntity be = vault(pos);
        ServerPlayer p = ForgeWorld.self(host, pos);
        holding(p, 1395);
        // Level 30 down to 15 at an enchanting table: the game leaves totalExperience at 1395.
        p.experienceLevel -= 15;
        // The level drop happens before the tick and before the screen opens.
        p.tick();
        NVLXPTScreen screen = open(p, pos, "1395");
        GuiGraphics g = new GuiGraphics();
        screen.render(g, 0, 0, 0);
        // The player's own XP is counted from his level, not from totalExperience: levels 0 to 14
        // cost 7 + 2n each, 105 + 210 = 315.
        assertTrue(g.texts.contains("gui.nvlblocks.xpt.own315"), g.texts.toString());
        // Although 1395 was typed, only the 315 the player holds is stored.
        screen.mouseClicked(190, 115, 0);
        assertEquals(315, be.getPlayerXP(p.getName().getString()));
    }

    @Test
    void breakingTheVaultGivesItsXpBackAsTokens() {
        BlockPos pos = new BlockPos(20, 64, 0);
        NVLXPTBlockEntity be = vault(pos);
        be.modifyPlayerXP("Dave", 25);
        be.modifyPlayerXP(NVLXPTBlockEntity.COMMON, 7);
        // New entities are appended, so everything past this count is the drops.
        int before = level.getEntities().size();
        level.destroyBlock(pos, true);
        List<ItemStack> drops = level.getEntities().subList(before, level.getEntities().size()).stream()
                .map(e -> ((ItemEntity) e).getItem()).toList();
        // One token for each balance: Dave's and the common pool's.
        assertEquals(2, drops.size());

        // A new vault at the same spot starts empty; using each dropped token credits its balance
        // back.
        NVLXPTBlockEntity again = vault(pos);
        ServerPlayer p = ForgeWorld.player(host, "Erin", pos, ItemStack.EMPTY);
        for (ItemStack d : drops) {
            p.setItemInHand(InteractionHand.MAIN_HAND, d);
            ForgeWorld.use(p, pos);
        }
        assertEquals(25, again.getPlayerXP("Dave"));
        assertEquals(7, again.getCommonXP());
        // The vault resists explosions with a value of at least 1000.
        assertTrue(again.getBlockState().getBlock().getExplosionResistance(again.getBlockState(), level, pos, null) >= 1000);
    }
}
