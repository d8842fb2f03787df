/*
 * Tests the enchantment transfer table and the holo sign in one shared world with one player.
 * Setup registers a sword and ten enchantments that accept only that sword; their list order gives
 * each the index that levels() prints and enchanted() applies. Table tests click an item into slot
 * 0, a book into 1, plain books into 10 and lapis into 11. They then read the costs, the preview
 * at 16 and the offers from 17 on. Sign tests step its face slots and check labels, lit and signal
 * values, save and load, and a connected client's copy.
 */
package hu.tornetia.nvlblocks.fabric;

import hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table.NVLETTBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSBlock;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSScreenHandler;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperEnchantments;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLItemRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The enchantment transfer table moves enchantments between items and books; the holo sign shows an item. */
class NVLEnchantAndHoloSignTest {
    static class_1792 sword, diamond;
    static final List<class_6880<class_1887>> ENCHANTMENTS = new ArrayList<>();
    static class_6880<class_1887> sharpness, unbreaking;
    static class_3218 world;
    static class_3222 player;

    @BeforeAll
    static void start() throws Exception {
        FabricTestGame.start();
        // Registers the sword under minecraft:diamond_sword so tests can compare items with
        // assertSame.
        sword = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", "diamond_sword"),
                new class_1792(new class_1792.class_1793().method_7895(1561)));
        diamond = FabricTestGame.item("diamond", 64);
        // Each enchantment's predicate accepts only the sword item.
        for (int i = 0; i < 10; i++) ENCHANTMENTS.add(class_6880.method_40223(new class_1887(item -> item == sword)));
        sharpness = ENCHANTMENTS.get(0);
        unbreaking = ENCHANTMENTS.get(1);
        world = new class_3218(new MinecraftServer(), FabricTestGame.OVERWORLD);
        player = new class_3222(world, "Steve");
    }

    static class_1703 open(class_2338 pos, net.minecraft.class_2248 block) {
        return FabricTestGame.open(player, pos, block, new class_1799(diamond));
    }

    static void put(class_1703 menu, int slot, class_1799 stack) {
        // Fails the test, naming the slot and stack, unless the click took the whole stack.
        assertTrue(FabricTestGame.click(menu, player, slot, stack).method_7960(), "slot " + slot + " took " + stack);
    }

    static class_1799 take(class_1703 menu, int slot) {
        // Clicking with an empty stack takes whatever the slot hands out.
        return FabricTestGame.click(menu, player, slot, class_1799.field_8037);
    }

    static class_1799 enchanted(class_1792 item, int... levels) {
        class_1799 stack = new class_1799(item);
        // Level i goes to enchantment i of the list, so enchanted(sword, 2, 1) gives index 0 at
        // level 2 and index 1 at level 1.
        for (int i = 0; i < levels.length; i++) stack.method_7978(ENCHANTMENTS.get(i), levels[i]);
        return stack;
    }

    static String levels(class_1799 stack) {
        return NVLHelperEnchantments.getItemStackEnchantments(stack).stream()
                .map(e -> ENCHANTMENTS.indexOf(e.field_9093) + ":" + e.field_9094).toList().toString();
    }

    @Test
    void applyingABookEnchantsTheSourceGivesThePlainBookBackAndKeepsTheLapisLeft() {
        class_1703 menu = open(new class_2338(0, 64, 0), NVLBlockRegistry.NVL_Block_ETT);
        put(menu, 0, new class_1799(sword));
        class_1799 book = new class_1799(class_1802.field_8598);
        book.method_7978(sharpness, 3);
        put(menu, 1, book);
        // 22 lapis in slot 11 covers the cost with some left over.
        put(menu, 11, new class_1799(class_1802.field_8759, 22));

        // The preview and the cost displays: 2^(3-1) = 4 lapis, no book.
        assertEquals("[0:3]", levels(menu.field_7761.get(16).method_7677()));
        // Slot 14 shows the lapis cost as its stack count and carries a name key, while slot 13,
        // the book cost, stays empty.
        assertEquals(4, menu.field_7761.get(14).method_7677().method_7947());
        assertEquals("blockentity.nvlblocks.ett_lreq", menu.field_7761.get(14).method_7677().method_57824(class_9334.field_49631).getString());
        assertTrue(menu.field_7761.get(13).method_7677().method_7960());
        // A click carrying another item takes nothing and charges nothing.
        assertSame(diamond, FabricTestGame.click(menu, player, 16, new class_1799(diamond)).method_7909());
        // The sword stays in slot 0, so the refused click changed nothing.
        assertSame(sword, menu.field_7761.get(0).method_7677().method_7909());

        class_1799 result = take(menu, 16);
        assertSame(sword, result.method_7909());
        assertEquals("[0:3]", levels(result));
        // Taking the result empties slot 0 and turns the book in slot 1 into a plain book.
        assertTrue(menu.field_7761.get(0).method_7677().method_7960());
        assertSame(class_1802.field_8529, menu.field_7761.get(1).method_7677().method_7909());
        // 22 - 4 = 18 lapis are left, kept as two blocks.
        assertTrue(menu.field_7761.get(11).method_7677().method_7960());
        // 18 lapis is 2 blocks of 9 with none left loose, so slot 11 is empty.
        assertEquals("2 minecraft:lapis_block", menu.field_7761.get(12).method_7677().toString());

        // Holding that full stack, a click on the same offer again takes nothing and charges nothing.
        take(menu, 1);
        // A fresh sword and a new book with index 0 at level 3 set up the same offer again.
        put(menu, 0, new class_1799(sword));
        put(menu, 1, enchanted(class_1802.field_8598, 3));
        FabricTestGame.click(menu, player, 16, result);
        assertSame(sword, menu.field_7761.get(0).method_7677().method_7909());
        // The lapis stays at 2 blocks, so nothing was charged.
        assertEquals("2 minecraft:lapis_block", menu.field_7761.get(12).method_7677().toString());
    }

    @Test
    void extractingOffersABookPerEnchantmentAndTakingOneStripsItAndCharges() {
        class_1703 menu = open(new class_2338(2, 64, 0), NVLBlockRegistry.NVL_Block_ETT);
        NVLETTBlockEntity ett = (NVLETTBlockEntity) world.method_8321(new class_2338(2, 64, 0));
        put(menu, 0, enchanted(sword, 2, 1));
        // Two plain books in slot 10, one for each enchantment to extract.
        put(menu, 10, new class_1799(class_1802.field_8529, 2));
        // Too little lapis (2 + 1 = 3 needed): nothing is offered.
        put(menu, 11, new class_1799(class_1802.field_8759, 2));
        assertTrue(IntStream.rangeClosed(16, 25).allMatch(s -> ett.method_5438(s).method_7960()));
        put(menu, 11, new class_1799(class_1802.field_8759, 1));
        // With 3 lapis, one book per enchantment appears from slot 17 on in the item's order:
        // index 0 in 17, index 1 in 18.
        assertEquals(List.of("[0:2]", "[1:1]"), List.of(levels(ett.method_5438(17)), levels(ett.method_5438(18))));
        // A shift-click that moves nothing charges nothing.
        menu.method_7593(17, 0, class_1713.field_7794, player);
        // The sword in slot 0 keeps both enchantments.
        assertEquals("[0:2, 1:1]", levels(ett.method_5438(0)));

        class_1799 taken = take(menu, 17);
        assertSame(class_1802.field_8598, taken.method_7909());
        // The taken book carries only the chosen enchantment, at its level.
        assertEquals("[0:2]", levels(taken));
        assertSame(sword, ett.method_5438(0).method_7909());
        assertEquals("[1:1]", levels(ett.method_5438(0)));
        assertEquals(1, ett.method_5438(10).method_7947());
        // One plain book is used, 2 - 1 = 1, and the lapis drops by the level-2 cost, 3 - 2 = 1.
        assertEquals(1, ett.method_5438(11).method_7947());

        // No books: nothing is offered.
        take(menu, 10);
        assertTrue(IntStream.rangeClosed(16, 25).allMatch(s -> ett.method_5438(s).method_7960()));
    }

    @Test
    void anItemWithTenEnchantmentsOffersNineBooksOnePerSlot() {
        class_1703 menu = open(new class_2338(4, 64, 0), NVLBlockRegistry.NVL_Block_ETT);
        NVLETTBlockEntity ett = (NVLETTBlockEntity) world.method_8321(new class_2338(4, 64, 0));
        put(menu, 0, enchanted(sword, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1));
        put(menu, 10, new class_1799(class_1802.field_8529, 9));
        put(menu, 11, new class_1799(class_1802.field_8759, 9));
        // Slot s holds the book for index s - 17, so slots 17 to 25 cover indexes 0 to 8 and index
        // 9 gets no slot.
        for (int s = 17; s <= 25; s++) assertEquals("[" + (s - 17) + ":1]", levels(ett.method_5438(s)));
    }

    @Test
    void holoSignShowsACopyOfTheCarriedStackAndStepsEachFaceWithItsLabel() {
        class_2338 pos = new class_2338(0, 64, 4);
        NVLHSScreenHandler menu = assertInstanceOf(NVLHSScreenHandler.class, open(pos, NVLBlockRegistry.NVL_Block_HS));
        NVLHSBlockEntity sign = (NVLHSBlockEntity) world.method_8321(pos);
        menu.method_34254(new class_1799(diamond, 5));
        // Clicking display slot 0 while carrying five diamonds leaves all five carried.
        menu.method_7593(0, 0, class_1713.field_7790, player);
        assertEquals("5 minecraft:diamond", menu.method_34255().toString());
        // The display holds a one-item copy; only the first 19 characters, the count and id, are
        // compared.
        assertEquals("1 minecraft:diamond", sign.getDisplay().toString().substring(0, 19));
        assertEquals("item.nvlblocks.hs_display", sign.getDisplay().method_57824(class_9334.field_49631).getString());

        List<class_1792> items = List.of(NVLItemRegistry.ITEM_DIR_NORTH, NVLItemRegistry.ITEM_DIR_EAST, NVLItemRegistry.ITEM_DIR_SOUTH,
                NVLItemRegistry.ITEM_DIR_WEST, NVLItemRegistry.ITEM_DIR_ROTATE, class_2246.field_10285.method_8389());
        List<String> labels = List.of("north", "east", "south", "west", "rotate", "off");
        for (int step = 0; step < 6; step++) {
            // Each click on face slot 1 steps to the next item: north, east, south, west, rotate,
            // then off.
            menu.method_7593(1, 0, class_1713.field_7790, player);
            assertSame(items.get(step), sign.method_5438(1).method_7909());
            assertEquals("item.nvlblocks.dir_" + labels.get(step), label(sign, 1));
            // The sign is lit after each of the first five steps and unlit once the face is off.
            assertEquals(step < 5, world.method_8320(pos).method_11654(NVLHSBlock.LIT));
            // Face 2 stays off while face 1 steps.
            assertEquals("item.nvlblocks.dir_off", label(sign, 2));
        }
        // With every face off, the block's method_26213 value is 0.
        assertEquals(0, world.method_8320(pos).method_26213());
        // One click sets face slot 3 to north and two clicks set slot 6 to east, as the loaded
        // labels show; together they raise that value to 15.
        menu.method_7593(3, 0, class_1713.field_7790, player);
        menu.method_7593(6, 0, class_1713.field_7790, player);
        menu.method_7593(6, 0, class_1713.field_7790, player);
        assertEquals(15, world.method_8320(pos).method_26213());

        // The faces and the display survive a save and load.
        class_2487 saved = sign.method_16887(null);
        class_2338 above = new class_2338(0, 65, 4);
        world.method_8652(above, NVLBlockRegistry.NVL_Block_HS.method_9564(), 3);
        NVLHSBlockEntity loaded = (NVLHSBlockEntity) world.method_8321(above);
        loaded.method_58690(saved, null);
        assertEquals(List.of("item.nvlblocks.hs_display", "item.nvlblocks.dir_off", "item.nvlblocks.dir_off", "item.nvlblocks.dir_north",
                        "item.nvlblocks.dir_off", "item.nvlblocks.dir_off", "item.nvlblocks.dir_east"),
                IntStream.range(0, 7).mapToObj(s -> label(loaded, s)).toList());

        // The sign drops nothing when broken; the player's own first slot still works in its menu.
        NVLBlockRegistry.NVL_Block_HS.method_9576(world, pos, world.method_8320(pos), player);
        assertEquals(List.of(), world.droppedItems);
        // The menu's slot 7 reaches the player's inventory slot 9, right after the sign's seven
        // slots 0 to 6.
        player.method_31548().method_5447(9, new class_1799(diamond, 3));
        assertEquals("3 minecraft:diamond", take(menu, 7).toString());
    }

    static String label(NVLHSBlockEntity sign, int slot) {
        // Returns the key of the slot's name component; the cast throws if the name is another
        // kind of component.
        return ((class_5250) sign.method_5438(slot).method_57824(class_9334.field_49631)).key();
    }

    @Test
    void holoSignChangesReachTheClientsCopy() {
        class_2338 pos = new class_2338(0, 64, 8);
        // Gives the player a client world; placing on both sides gives the client its own sign
        // entity at the same position.
        class_1937 clientWorld = FabricTestGame.connectClient(player);
        FabricTestGame.placeOnBothSides(world, clientWorld, pos, NVLBlockRegistry.NVL_Block_HS);
        NVLHSBlockEntity client = (NVLHSBlockEntity) clientWorld.method_8321(pos);
        class_1703 menu = open(pos, NVLBlockRegistry.NVL_Block_HS);
        FabricTestGame.click(menu, player, 0, new class_1799(diamond, 5));
        // Filling the server's display reaches the client's copy.
        assertSame(diamond, client.getDisplay().method_7909());
        // The second step leaves the sign lit: no block change tells the clients, the sign does.
        menu.method_7593(1, 0, class_1713.field_7790, player);
        menu.method_7593(1, 0, class_1713.field_7790, player);
        // After two steps the client's face 1 shows east.
        assertEquals("item.nvlblocks.dir_east", label(client, 1));
    }
}
