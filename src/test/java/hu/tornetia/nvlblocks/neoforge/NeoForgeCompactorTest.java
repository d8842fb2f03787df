/*
 * Starts a NeoForge host with four hand-built recipes and drives the automated compactor and the
 * dye extractor through their ticks, automation checks and menus. The square recipes are the ones
 * the compactor is expected to use, and the one-ingredient recipes are the ones the dye extractor
 * uses. Each test places its block at its own x coordinate so that the machines do not interact.
 * Slot ranges come from SRC_START, SRC_END, DST_START and DST_END, with both ends included, and
 * slot 0 is the first input.
 */
package hu.tornetia.nvlblocks.neoforge;

import hu.tornetia.nvlblocks.neoforge.blocks.automated_compactor.NVLACBlockEntity;
import hu.tornetia.nvlblocks.neoforge.blocks.automated_compactor.NVLACMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.automated_compactor.NVLACScreen;
import hu.tornetia.nvlblocks.neoforge.blocks.dye_extractor.NVLDEBlockEntity;
import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.NeoForgeHost;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** Issue 7 on NeoForge: the automated compactor and the dye extractor. */
class NeoForgeCompactorTest {
    @TempDir
    static Path gameDir;
    static NeoForgeHost host;

    /**
     * Builds a shaped recipe whose pattern has side rows of side '#' cells, all the given
     * ingredient; side 3 gives a nine-item 3x3 square and side 2 a four-item 2x2 square.
     */
    static RecipeHolder<?> square(String id, int side, Item in, ItemStack out) {
        String row = "#".repeat(side);
        String[] rows = new String[side];
        java.util.Arrays.fill(rows, row);
        return new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("test", id),
                new ShapedRecipe("", CraftingBookCategory.MISC, ShapedRecipePattern.of(Map.of('#', Ingredient.of(in)), rows), out));
    }

    /**
     * Builds a shapeless recipe with a single ingredient, the kind the dye extractor converts.
     */
    static RecipeHolder<?> single(String id, Item in, ItemStack out) {
        return new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("test", id),
                new ShapelessRecipe("", CraftingBookCategory.MISC, out, NonNullList.withSize(1, Ingredient.of(in))));
    }

    @BeforeAll
    static void start() throws Exception {
        host = NeoForgeWorld.start(gameDir);
        // Replacing the recipe list makes these four the only recipes either machine can find.
        host.server.getRecipeManager().replaceRecipes(List.of(
                square("iron_block", 3, Items.IRON_INGOT, new ItemStack(Items.IRON_BLOCK)),
                square("stone_bricks", 2, Items.STONE, new ItemStack(Items.STONE_BRICKS, 4)),
                single("yellow_dye", Items.DANDELION, new ItemStack(Items.YELLOW_DYE)),
                single("magenta_dye", Items.LILAC, new ItemStack(Items.MAGENTA_DYE, 2))));
    }

    /**
     * Sums the counts of one item over the slots from `from` to `to`, both ends included.
     */
    static int count(NVLACBlockEntity be, int from, int to, Item item) {
        int n = 0;
        for (int i = from; i <= to; i++) if (be.getItem(i).is(item)) n += be.getItem(i).getCount();
        return n;
    }

    @Test
    void twentyIngotsBecomeTwoBlocksAndTwoIngotsLeft() {
        BlockPos pos = new BlockPos(0, 64, 0);
        NeoForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_AC);
        ServerPlayer p = NeoForgeWorld.self(host, pos);
        NeoForgeWorld.use(p, pos);
        NVLACMenu menu = (NVLACMenu) p.containerMenu;
        // Clicking slot 0 while carrying 20 ingots puts the whole stack into the first input, so
        // nothing must be left carried.
        menu.setCarried(new ItemStack(Items.IRON_INGOT, 20));
        menu.clicked(0, 0, ClickType.PICKUP, p);
        assertTrue(menu.getCarried().isEmpty());

        // After 16 ticks the 20 ingots must have become 2 blocks: 20 minus 2 × 9 leaves 2 ingots,
        // fewer than the 9 another block needs.
        NeoForgeWorld.ticks(host, 16);
        NVLACBlockEntity be = (NVLACBlockEntity) host.server.overworld().getBlockEntity(pos);
        assertEquals(2, count(be, NVLACBlockEntity.DST_START, NVLACBlockEntity.DST_END, Items.IRON_BLOCK));
        assertEquals(2, count(be, NVLACBlockEntity.SRC_START, NVLACBlockEntity.SRC_END, Items.IRON_INGOT));
        // The screen opened by use must still be open on the client after the ticks.
        assertInstanceOf(NVLACScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void compactorGivesTheRecipeCountAndFillsTheLastOutput() {
        BlockPos pos = new BlockPos(10, 64, 0);
        NeoForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_AC);
        NVLACBlockEntity be = (NVLACBlockEntity) host.server.overworld().getBlockEntity(pos);
        // Every output slot except DST_END is filled with full dandelion stacks, so the 4 stone
        // bricks that the 2x2 recipe makes from 4 stone can only go, whole, into the last slot.
        for (int i = NVLACBlockEntity.DST_START; i < NVLACBlockEntity.DST_END; i++) be.setItem(i, new ItemStack(Items.DANDELION, 64));
        be.setItem(0, new ItemStack(Items.STONE, 4));
        NeoForgeWorld.ticks(host, 8);
        assertEquals(4, be.getItem(NVLACBlockEntity.DST_END).getCount());
        assertTrue(be.getItem(NVLACBlockEntity.DST_END).is(Items.STONE_BRICKS));
        assertTrue(be.getItem(0).isEmpty());
    }

    @Test
    void automationAndMenuFollowTheSlotRules() {
        BlockPos pos = new BlockPos(20, 64, 0);
        NeoForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_AC);
        NVLACBlockEntity be = (NVLACBlockEntity) host.server.overworld().getBlockEntity(pos);
        // Ingots, which a square recipe uses, are accepted into the input; dandelions, used only
        // by a shapeless recipe, are refused.
        assertTrue(be.canPlaceItem(0, new ItemStack(Items.IRON_INGOT)));
        assertFalse(be.canPlaceItem(0, new ItemStack(Items.DANDELION)));
        // With 54 ingots in the slot one more is still accepted, but with 55 it is refused, so the
        // input stops taking items well below a full stack of 64.
        be.setItem(0, new ItemStack(Items.IRON_INGOT, 54));
        assertTrue(be.canPlaceItem(0, new ItemStack(Items.IRON_INGOT)));
        be.setItem(0, new ItemStack(Items.IRON_INGOT, 55));
        assertFalse(be.canPlaceItem(0, new ItemStack(Items.IRON_INGOT)));
        // Automation may not pull from an input slot, but it may pull from an output slot.
        assertFalse(be.canTakeItem(new SimpleContainer(1), 0, be.getItem(0)));
        assertTrue(be.canTakeItem(new SimpleContainer(1), NVLACBlockEntity.DST_START, ItemStack.EMPTY));
        be.setItem(0, ItemStack.EMPTY);

        ServerPlayer p = NeoForgeWorld.player(host, "Bob", pos, new ItemStack(Items.IRON_INGOT, 10));
        NeoForgeWorld.use(p, pos);
        NVLACMenu menu = (NVLACMenu) p.containerMenu;
        // Dandelions carried onto input slot 1 are refused: the carried stack keeps all 3 and the
        // slot stays empty.
        menu.setCarried(new ItemStack(Items.DANDELION, 3));
        menu.clicked(1, 0, ClickType.PICKUP, p);
        assertEquals(3, menu.getCarried().getCount());
        assertTrue(be.getItem(1).isEmpty());
        menu.setCarried(ItemStack.EMPTY);

        // The player's hotbar makes up the last 9 menu slots, so this index is hotbar slot 0 with
        // Bob's 10 ingots; shift-clicking it moves all of them into input slot 0.
        int hotbar0 = menu.slots.size() - 9;
        menu.clicked(hotbar0, 0, ClickType.QUICK_MOVE, p);
        assertEquals(10, be.getItem(0).getCount());
        assertTrue(p.getInventory().getItem(0).isEmpty());

        // Menu slot 18 is the first output slot, DST_START; shift-clicking it must move both iron
        // blocks into the player's inventory.
        be.setItem(NVLACBlockEntity.DST_START, new ItemStack(Items.IRON_BLOCK, 2));
        menu.clicked(18, 0, ClickType.QUICK_MOVE, p);
        assertTrue(be.getItem(NVLACBlockEntity.DST_START).isEmpty());
        assertEquals(2, p.getInventory().items.stream().filter(s -> s.is(Items.IRON_BLOCK)).mapToInt(ItemStack::getCount).sum());
    }

    @Test
    void dyeExtractorConvertsOnePerPeriodAndPassesOthersThrough() {
        BlockPos pos = new BlockPos(30, 64, 0);
        NeoForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_DE);
        NVLDEBlockEntity be = (NVLDEBlockEntity) host.server.overworld().getBlockEntity(pos);
        // One dandelion becomes one yellow dye per 8 ticks: after 8 ticks 2 dandelions and 1 dye
        // remain, and after 16 more ticks all 3 are dye in a single output slot.
        be.setItem(0, new ItemStack(Items.DANDELION, 3));
        NeoForgeWorld.ticks(host, 8);
        assertEquals(2, be.getItem(0).getCount());
        assertEquals(1, be.getItem(NVLDEBlockEntity.DST_START).getCount());
        NeoForgeWorld.ticks(host, 16);
        assertTrue(be.getItem(0).isEmpty());
        assertEquals(3, be.getItem(NVLDEBlockEntity.DST_START).getCount());
        assertTrue(be.getItem(NVLDEBlockEntity.DST_START).is(Items.YELLOW_DYE));

        // Stone has no dye recipe, so all 5 pass through unchanged within one period into the next
        // free output slot, since the first one holds the dye.
        be.setItem(1, new ItemStack(Items.STONE, 5));
        NeoForgeWorld.ticks(host, 8);
        assertTrue(be.getItem(1).isEmpty());
        assertEquals(5, be.getItem(NVLDEBlockEntity.DST_START + 1).getCount());
    }

    @Test
    void dyeExtractorUsesOneInputForAResultOfTwoAndKeepsItInOneSlot() {
        BlockPos pos = new BlockPos(40, 64, 0);
        NeoForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_DE);
        NVLDEBlockEntity be = (NVLDEBlockEntity) host.server.overworld().getBlockEntity(pos);
        // The lilac recipe yields 2, so one period uses one lilac and keeps both dyes together in
        // the first output slot, leaving the second one empty.
        be.setItem(0, new ItemStack(Items.LILAC, 2));
        NeoForgeWorld.ticks(host, 8);
        assertEquals(1, be.getItem(0).getCount());
        assertEquals(2, be.getItem(NVLDEBlockEntity.DST_START).getCount());
        assertTrue(be.getItem(NVLDEBlockEntity.DST_START + 1).isEmpty());
    }

    @Test
    void withTheShownOutputsFullNoResultGoesWhereTheMenuDoesNotShow() {
        // Both machines run through the same layout, each at its own x coordinate.
        List<NVLBlockRegistry.NVLBlockEntry> blocks = List.of(NVLBlockRegistry.NVL_BLOCK_AC, NVLBlockRegistry.NVL_BLOCK_DE);
        for (int b = 0; b < blocks.size(); b++) {
            BlockPos pos = new BlockPos(50 + 10 * b, 64, 0);
            NeoForgeWorld.place(host, pos, blocks.get(b));
            ServerPlayer p = NeoForgeWorld.self(host, pos);
            NeoForgeWorld.use(p, pos);
            // The menu shows the block's 2x9 inputs, then its 2x9 outputs, then the player's slots.
            List<Slot> shown = p.containerMenu.slots.subList(0, 36);
            // All 18 shown output slots are filled with full dandelion stacks and 4 stone go into
            // the first input; for the compactor that is exactly one stone brick recipe, with no
            // shown slot to receive the result.
            shown.subList(18, 36).forEach(s -> s.set(new ItemStack(Items.DANDELION, 64)));
            shown.get(0).set(new ItemStack(Items.STONE, 4));
            NeoForgeWorld.ticks(host, 8);
            NVLBlockEntityInventory be = (NVLBlockEntityInventory) host.server.overworld().getBlockEntity(pos);
            // The sum over every slot of the block entity must equal the sum over the 36 shown
            // slots, so no result may have gone into a slot the menu hides; the 4 stone staying in
            // slot 0 shows that nothing was consumed.
            int held = 0;
            for (int i = 0; i < be.getContainerSize(); i++) held += be.getItem(i).getCount();
            assertEquals(4, shown.get(0).getItem().getCount());
            assertEquals(shown.stream().mapToInt(s -> s.getItem().getCount()).sum(), held);
        }
    }
}
