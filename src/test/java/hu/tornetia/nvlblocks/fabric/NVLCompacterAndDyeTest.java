/*
 * Runs the compacter and the dye extractor inside the test game, converting items with recipes
 * registered on the server before the world is built. Setup registers four recipes, each making a
 * result from some copies of one ingredient. It also creates one world and one player that every
 * test shares, so each test places its block at its own position. Tests fill input slots through
 * the menu or directly, advance the world one tick at a time, and compare slot contents as text.
 * The timings show one conversion per eight ticks, with the first landing on the eighth tick.
 */
package hu.tornetia.nvlblocks.fabric;

import hu.tornetia.nvlblocks.fabric.blocks.automated_compacter.NVLACBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.automated_compacter.NVLACScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.dye_extractor.NVLDEBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.dye_extractor.NVLDEScreenHandler;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;

import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1867;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The compacter and the dye extractor turn items over with the crafting recipes the server holds. */
class NVLCompacterAndDyeTest {
    static class_1792 ingot, ironBlock, stone, bricks, dandelion, roseBush, stick;
    static class_3218 world;
    static class_3222 player;

    @BeforeAll
    static void start() throws Exception {
        FabricTestGame.start();
        ingot = FabricTestGame.item("iron_ingot", 64);
        ironBlock = FabricTestGame.item("iron_block", 64);
        stone = FabricTestGame.item("stone", 64);
        bricks = FabricTestGame.item("stone_bricks", 64);
        dandelion = FabricTestGame.item("dandelion", 64);
        roseBush = FabricTestGame.item("rose_bush", 64);
        stick = FabricTestGame.item("stick", 64);
        MinecraftServer server = new MinecraftServer();
        // Nine ingots give one iron block, four stone give four stone bricks, one dandelion gives
        // one yellow dye and one rose bush gives two red dye.
        recipe(server, "iron_block", new class_1799(ironBlock), ingot, 9);
        recipe(server, "stone_bricks", new class_1799(bricks, 4), stone, 4);
        recipe(server, "yellow_dye", new class_1799(class_1802.field_8192), dandelion, 1);
        recipe(server, "red_dye", new class_1799(class_1802.field_8264, 2), roseBush, 1);
        world = new class_3218(server, FabricTestGame.OVERWORLD);
        player = new class_3222(world, "Steve");
    }

    /**
     * Fills all `cells` ingredient slots with the same ingredient and adds the recipe under the id
     * minecraft:<id>, so `cells` is also how many of that item one conversion uses.
     */
    static void recipe(MinecraftServer server, String id, class_1799 result, class_1792 item, int cells) {
        class_1856[] ingredients = new class_1856[cells];
        java.util.Arrays.fill(ingredients, class_1856.method_8091(item));
        server.method_3772().add(new class_8786<>(class_2960.method_60655("minecraft", id), new class_1867(result, ingredients)));
    }

    /**
     * Opens the block's menu for the shared player at pos; the stick stack it passes is an item
     * that no recipe here takes.
     */
    static class_1703 open(class_2338 pos, net.minecraft.class_2248 block) {
        return FabricTestGame.open(player, pos, block, new class_1799(stick));
    }

    /**
     * Returns what the click hands back: empty when the slot took the whole stack, or the stack
     * itself when it was refused, as the menu-rule test checks.
     */
    static class_1799 put(class_1703 menu, int slot, class_1799 stack) {
        return FabricTestGame.click(menu, player, slot, stack);
    }

    /**
     * Joins the listed slots as "[count id, ...]"; an empty slot reads "0 minecraft:air".
     */
    static String slots(net.minecraft.class_1263 inv, int... slots) {
        return java.util.Arrays.stream(slots).mapToObj(s -> inv.method_5438(s).toString()).toList().toString();
    }

    @Test
    void compactingTurnsNineIngotsIntoABlockEachPeriodAndKeepsTheRecipesCount() {
        class_2338 pos = new class_2338(0, 64, 0);
        NVLACScreenHandler menu = assertInstanceOf(NVLACScreenHandler.class, open(pos, NVLBlockRegistry.NVL_Block_AC));
        NVLACBlockEntity ac = (NVLACBlockEntity) world.method_8321(pos);
        assertTrue(put(menu, 0, new class_1799(ingot, 20)).method_7960());
        assertTrue(put(menu, 1, new class_1799(stone, 8)).method_7960());

        // Seven ticks leave all 20 ingots, so no conversion happens before the eighth tick.
        for (int i = 0; i < 7; i++) world.tick();
        assertEquals(20, ac.method_5438(0).method_7947());
        world.tick();
        // 20 - 9 = 11 ingots stay, and the block goes to the first output, slot 18.
        assertEquals("[11 minecraft:iron_ingot, 1 minecraft:iron_block]", slots(ac, 0, 18));
        for (int i = 0; i < 8; i++) world.tick();
        // Eight ticks later a second period runs: 11 - 9 = 2.
        assertEquals("[2 minecraft:iron_ingot, 2 minecraft:iron_block]", slots(ac, 0, 18));
        // Two ingots make no block; the stone is next, each 4 giving the recipe's 4 bricks.
        for (int i = 0; i < 16; i++) world.tick();
        // Ticks 17 to 32 hold two periods, each using 4 of the 8 stone; the bricks go to slot 19
        // rather than onto the blocks in 18, and the emptied stone slot reads as air.
        assertEquals("[2 minecraft:iron_ingot, 0 minecraft:air, 2 minecraft:iron_block, 8 minecraft:stone_bricks]", slots(ac, 0, 1, 18, 19));

        // The blocks are taken out through the menu (its slot 18 is the first output).
        menu.method_7593(18, 0, class_1713.field_7790, player);
        // One click takes both blocks at once.
        assertEquals("2 minecraft:iron_block", menu.method_34255().toString());
    }

    @Test
    void theLastOutputIsFilledAndAFullOutputIsNotOverfilled() {
        class_2338 pos = new class_2338(0, 64, 4);
        // This block is placed straight into the world, with no menu opened.
        world.method_8652(pos, NVLBlockRegistry.NVL_Block_AC.method_9564(), 3);
        NVLACBlockEntity ac = (NVLACBlockEntity) world.method_8321(pos);
        // Fills every output but the last: slot 18 holds 62 bricks and slots 19 to 34 hold 64
        // sticks, leaving only slot 35 empty.
        for (int s = 18; s < 35; s++) ac.method_5447(s, new class_1799(s == 18 ? bricks : stick, s == 18 ? 62 : 64));
        ac.method_5447(0, new class_1799(stone, 4));
        for (int i = 0; i < 8; i++) world.tick();
        // Slot 18 keeps its 62 and all four new bricks land in slot 35, so a result is not split
        // to top up a partly filled output.
        assertEquals("[62 minecraft:stone_bricks, 4 minecraft:stone_bricks]", slots(ac, 18, 35));
    }

    @Test
    void dyeExtractingConvertsOneItemEachPeriodPassesOthersThroughAndDropsAllWhenBroken() {
        class_2338 pos = new class_2338(4, 64, 0);
        NVLDEScreenHandler menu = assertInstanceOf(NVLDEScreenHandler.class, open(pos, NVLBlockRegistry.NVL_Block_DE));
        NVLDEBlockEntity de = (NVLDEBlockEntity) world.method_8321(pos);
        // Two dandelions in slot 0 and two rose bushes in slot 1 are each accepted whole.
        assertTrue(put(menu, 0, new class_1799(dandelion, 2)).method_7960());
        assertTrue(put(menu, 1, new class_1799(roseBush, 2)).method_7960());
        // An item no recipe converts got in earlier (as from a save); it passes through whole.
        de.method_5447(2, new class_1799(stick, 3));

        for (int i = 0; i < 8; i++) world.tick();
        // One dandelion per period: 2 - 1 = 1 is left, and one dye is in slot 18.
        assertEquals("[1 minecraft:dandelion, 1 minecraft:yellow_dye]", slots(de, 0, 18));
        // Ticks 9 to 24 hold two periods: the second dandelion converts at tick 16, then one rose
        // bush at tick 24.
        for (int i = 0; i < 16; i++) world.tick();
        // A rose bush gives two dye and only one bush is used, though the counts are equal.
        assertEquals("[0 minecraft:air, 1 minecraft:rose_bush, 2 minecraft:yellow_dye, 2 minecraft:red_dye]", slots(de, 0, 1, 18, 19));
        for (int i = 0; i < 16; i++) world.tick();
        // In ticks 25 to 40 the second rose bush makes 2 + 2 = 4 red dye, then the three sticks
        // move to slot 20 together in one period.
        assertEquals("[4 minecraft:red_dye, 3 minecraft:stick]", slots(de, 19, 20));
        assertTrue(de.method_5438(2).method_7960());

        // Breaking it drops every slot it has.
        world.method_8320(pos).method_26204().method_9576(world, pos, world.method_8320(pos), player);
        // Drops come in slot order, and the two emptied inputs add nothing.
        assertEquals(List.of("2 minecraft:yellow_dye", "4 minecraft:red_dye", "3 minecraft:stick"),
                world.droppedItems.stream().map(Object::toString).toList());
    }

    @Test
    void automationAndMenuRulesKeepInputsToConvertibleItemsAndOutputsReadOnly() {
        class_2338 pos = new class_2338(8, 64, 0);
        NVLACScreenHandler menu = (NVLACScreenHandler) open(pos, NVLBlockRegistry.NVL_Block_AC);
        NVLACBlockEntity ac = (NVLACBlockEntity) world.method_8321(pos);
        // Hopper side: inputs take convertible items while there is room for a conversion more;
        // only outputs give items out.
        assertTrue(ac.method_5437(0, new class_1799(ingot)));
        assertFalse(ac.method_5437(0, new class_1799(stick)));
        ac.method_5447(0, new class_1799(ingot, 55));
        // With 55 ingots already in slot 0, a single further ingot is refused.
        assertFalse(ac.method_5437(0, new class_1799(ingot)));
        // Slot 35, the last output, gives items out; slot 17, the last input, does not.
        assertTrue(ac.method_49104(null, 35, new class_1799(ironBlock)));
        assertFalse(ac.method_49104(null, 17, new class_1799(ingot)));
        // Menu side: an input slot refuses other items, an output takes nothing in, and
        // shift-click moves nothing (the menu has no quick move).
        assertEquals("3 minecraft:stick", put(menu, 1, new class_1799(stick, 3)).toString());
        assertEquals("3 minecraft:stick", put(menu, 18, new class_1799(stick, 3)).toString());
        assertTrue(ac.method_5438(1).method_7960() && ac.method_5438(18).method_7960());
        // Clearing the carried stack first means the count checked after the shift-click reflects
        // that click alone.
        menu.method_34254(class_1799.field_8037);
        menu.method_7593(0, 0, class_1713.field_7794, player);
        assertEquals(55, ac.method_5438(0).method_7947());
    }

    @Test
    void withTheShownOutputsFullNoResultGoesWhereTheMenuDoesNotShow() {
        List<net.minecraft.class_2248> blocks = List.of(NVLBlockRegistry.NVL_Block_AC, NVLBlockRegistry.NVL_Block_DE);
        for (int b = 0; b < blocks.size(); b++) {
            // Both block types are checked the same way, four blocks apart along x.
            class_2338 pos = new class_2338(12 + 4 * b, 64, 0);
            // The menu shows the block's 2x9 inputs, then its 2x9 outputs, then the player's slots.
            List<class_1735> shown = open(pos, blocks.get(b)).field_7761.subList(0, 36);
            // Fills all 18 shown outputs with full stacks of sticks, so no output can take
            // anything.
            shown.subList(18, 36).forEach(s -> s.method_7673(new class_1799(stick, 64)));
            // Four stone is enough for one conversion, whose result has nowhere to go in either
            // block.
            shown.get(0).method_7673(new class_1799(stone, 4));
            for (int i = 0; i < 8; i++) world.tick();
            net.minecraft.class_1263 inventory = (net.minecraft.class_1263) world.method_8321(pos);
            int held = 0;
            // Sums every slot of the block's own inventory, however many it has.
            for (int i = 0; i < inventory.method_5439(); i++) held += inventory.method_5438(i).method_7947();
            assertEquals(4, shown.get(0).method_7677().method_7947());
            // The block holds exactly what its 36 shown slots hold, so no converted or passed item
            // sits in a slot the menu leaves out, and the stone count of 4 shows none was used.
            assertEquals(shown.stream().mapToInt(s -> s.method_7677().method_7947()).sum(), held);
        }
    }
}
