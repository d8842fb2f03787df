/*
 * Tests the automated compactor and the dye extractor inside a running server that
 * ForgeWorld.start builds, with the recipe manager's list replaced by four fixed recipes so every
 * count can be worked out by hand. Each test places its block at its own x position, since all
 * tests share one static host. Items go in either through a carried-stack menu click or through
 * setItem on the block entity. The server then advances a set number of ticks, and the tests read
 * slot counts back. square and single build the recipes, and count sums one item over an inclusive
 * slot range.
 */
package hu.tornetia.nvlblocks.forge;

import hu.tornetia.nvlblocks.forge.blocks.automated_compactor.NVLACBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.automated_compactor.NVLACMenu;
import hu.tornetia.nvlblocks.forge.blocks.automated_compactor.NVLACScreen;
import hu.tornetia.nvlblocks.forge.blocks.dye_extractor.NVLDEBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.dye_extractor.NVLDEMenu;
import hu.tornetia.nvlblocks.forge.blocks.dye_extractor.NVLDEScreen;
import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ClickType;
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
import standin.ForgeHost;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** Issue 7 on Forge: the automated compactor and the dye extractor. */
class ForgeCompactorTest {
    @TempDir
    static Path gameDir;
    static ForgeHost host;

    /**
     * Builds a shaped recipe from side rows of side '#' characters, with '#' mapped to the one
     * ingredient; side 3 gives three "###" rows, so nine of the item make one result.
     */
    static RecipeHolder<?> square(String id, int side, Item in, ItemStack out) {
        String[] rows = new String[side];
        Arrays.fill(rows, "#".repeat(side));
        return new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("test", id),
                new ShapedRecipe("", CraftingBookCategory.MISC, ShapedRecipePattern.of(Map.of('#', Ingredient.of(in)), rows), out));
    }

    /**
     * Builds a shapeless recipe with exactly one ingredient, so each input item yields the out
     * stack once.
     */
    static RecipeHolder<?> single(String id, Item in, ItemStack out) {
        return new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("test", id),
                new ShapelessRecipe("", CraftingBookCategory.MISC, out, NonNullList.withSize(1, Ingredient.of(in))));
    }

    @BeforeAll
    static void start() throws Exception {
        host = ForgeWorld.start(gameDir);
        // These four become the only recipes: 9 ingots to 1 iron block, 4 stone to 4 stone bricks,
        // 1 dandelion to 1 yellow dye, and 1 lilac to 2 magenta dye.
        host.server.getRecipeManager().replaceRecipes(List.of(
                square("iron_block", 3, Items.IRON_INGOT, new ItemStack(Items.IRON_BLOCK)),
                square("stone_bricks", 2, Items.STONE, new ItemStack(Items.STONE_BRICKS, 4)),
                single("yellow_dye", Items.DANDELION, new ItemStack(Items.YELLOW_DYE)),
                single("magenta_dye", Items.LILAC, new ItemStack(Items.MAGENTA_DYE, 2))));
    }

    /**
     * Both bounds are inclusive, and stacks of any other item are skipped, so DST_END and SRC_END
     * are counted too.
     */
    static int count(NVLBlockEntityInventory be, int from, int to, Item item) {
        int n = 0;
        for (int i = from; i <= to; i++) if (be.getItem(i).is(item)) n += be.getItem(i).getCount();
        return n;
    }

    @Test
    void twentyIngotsBecomeTwoBlocksAndTwoIngotsLeft() {
        BlockPos pos = new BlockPos(0, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_AC);
        ServerPlayer p = ForgeWorld.self(host, pos);
        ForgeWorld.use(p, pos);
        NVLACMenu menu = (NVLACMenu) p.containerMenu;
        assertInstanceOf(NVLACScreen.class, Minecraft.getInstance().screen);
        // A PICKUP click on slot 0 with a 20-ingot carried stack puts all of it into the first
        // source slot; the empty carried stack shows the slot took the whole amount.
        menu.setCarried(new ItemStack(Items.IRON_INGOT, 20));
        menu.clicked(0, 0, ClickType.PICKUP, p);
        assertTrue(menu.getCarried().isEmpty());

        // Traced: 20 ingots at 9 per block give 2 blocks and use 18 ingots, which leaves 20 - 18 =
        // 2 ingots in the source slots.
        ForgeWorld.ticks(host, 16);
        NVLACBlockEntity be = (NVLACBlockEntity) host.server.overworld().getBlockEntity(pos);
        assertEquals(2, count(be, NVLACBlockEntity.DST_START, NVLACBlockEntity.DST_END, Items.IRON_BLOCK));
        assertEquals(2, count(be, NVLACBlockEntity.SRC_START, NVLACBlockEntity.SRC_END, Items.IRON_INGOT));
    }

    @Test
    void compactorGivesTheRecipeCountAndOnlyWhereItFits() {
        BlockPos pos = new BlockPos(10, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_AC);
        NVLACBlockEntity be = (NVLACBlockEntity) host.server.overworld().getBlockEntity(pos);
        // The first output already holds 62 bricks, so only 2 of the recipe's 4 would fit there;
        // the test expects all 4 to go into the next output slot while the first stays at 62.
        be.setItem(NVLACBlockEntity.DST_START, new ItemStack(Items.STONE_BRICKS, 62));
        be.setItem(0, new ItemStack(Items.STONE, 4));
        ForgeWorld.ticks(host, 8);
        assertEquals(62, be.getItem(NVLACBlockEntity.DST_START).getCount());
        assertEquals(4, be.getItem(NVLACBlockEntity.DST_START + 1).getCount());
        assertTrue(be.getItem(0).isEmpty());
    }

    @Test
    void automationAndMenuFollowTheSlotRules() {
        BlockPos pos = new BlockPos(20, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_AC);
        NVLACBlockEntity be = (NVLACBlockEntity) host.server.overworld().getBlockEntity(pos);
        // Only the ingot is accepted in source slot 0, and the dandelion is refused; the next
        // checks show that one more ingot is allowed at 54 but not at 55.
        assertTrue(be.canPlaceItem(0, new ItemStack(Items.IRON_INGOT)));
        assertFalse(be.canPlaceItem(0, new ItemStack(Items.DANDELION)));
        be.setItem(0, new ItemStack(Items.IRON_INGOT, 54));
        assertTrue(be.canPlaceItem(0, new ItemStack(Items.IRON_INGOT)));
        be.setItem(0, new ItemStack(Items.IRON_INGOT, 55));
        assertFalse(be.canPlaceItem(0, new ItemStack(Items.IRON_INGOT)));
        // Automation may not pull from a source slot, but it may pull from the last output slot.
        assertFalse(be.canTakeItem(new SimpleContainer(1), 0, be.getItem(0)));
        assertTrue(be.canTakeItem(new SimpleContainer(1), NVLACBlockEntity.DST_END, ItemStack.EMPTY));
        be.setItem(0, ItemStack.EMPTY);

        ServerPlayer p = ForgeWorld.player(host, "Bob", pos, new ItemStack(Items.IRON_INGOT, 10));
        ForgeWorld.use(p, pos);
        NVLACMenu menu = (NVLACMenu) p.containerMenu;
        // A dandelion carried onto source slot 1 is refused: all 3 stay carried and the slot stays
        // empty.
        menu.setCarried(new ItemStack(Items.DANDELION, 3));
        menu.clicked(1, 0, ClickType.PICKUP, p);
        assertEquals(3, menu.getCarried().getCount());
        assertTrue(be.getItem(1).isEmpty());
        menu.setCarried(ItemStack.EMPTY);

        // The player's hotbar is the last nine menu slots, and this is where ForgeWorld.player put
        // Bob's 10 ingots; a shift-click moves all ten into source slot 0.
        int hotbar0 = menu.slots.size() - 9;
        menu.clicked(hotbar0, 0, ClickType.QUICK_MOVE, p);
        assertEquals(10, be.getItem(0).getCount());
        assertTrue(p.getInventory().getItem(0).isEmpty());

        be.setItem(NVLACBlockEntity.DST_START, new ItemStack(Items.IRON_BLOCK, 2));
        // Menu slot DST_START is the block's own slot DST_START, so this shift-click empties that
        // output into Bob's inventory.
        menu.clicked(NVLACBlockEntity.DST_START, 0, ClickType.QUICK_MOVE, p);
        assertTrue(be.getItem(NVLACBlockEntity.DST_START).isEmpty());
        assertEquals(2, p.getInventory().items.stream().filter(s -> s.is(Items.IRON_BLOCK)).mapToInt(ItemStack::getCount).sum());
    }

    @Test
    void dyeExtractorConvertsOnePerPeriodAndPassesOthersThrough() {
        BlockPos pos = new BlockPos(30, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_DE);
        ServerPlayer p = ForgeWorld.self(host, pos);
        ForgeWorld.use(p, pos);
        NVLDEMenu menu = (NVLDEMenu) p.containerMenu;
        assertInstanceOf(NVLDEScreen.class, Minecraft.getInstance().screen);
        menu.setCarried(new ItemStack(Items.DANDELION, 3));
        menu.clicked(0, 0, ClickType.PICKUP, p);
        NVLDEBlockEntity be = (NVLDEBlockEntity) host.server.overworld().getBlockEntity(pos);
        // One dandelion is converted per 8 ticks: 1 dye after 8 ticks, and all 3 after 16 more
        // ticks.
        ForgeWorld.ticks(host, 8);
        assertEquals(2, be.getItem(0).getCount());
        assertEquals(1, be.getItem(NVLDEBlockEntity.DST_START).getCount());
        ForgeWorld.ticks(host, 16);
        assertTrue(be.getItem(0).isEmpty());
        assertEquals(3, be.getItem(NVLDEBlockEntity.DST_START).getCount());
        assertTrue(be.getItem(NVLDEBlockEntity.DST_START).is(Items.YELLOW_DYE));

        // Stone matches no dye recipe, so it moves unchanged into the next free output, DST_START
        // + 1, since DST_START already holds yellow dye.
        be.setItem(1, new ItemStack(Items.STONE, 5));
        ForgeWorld.ticks(host, 8);
        assertTrue(be.getItem(1).isEmpty());
        assertEquals(5, be.getItem(NVLDEBlockEntity.DST_START + 1).getCount());
    }

    @Test
    void dyeExtractorUsesOneInputForAResultOfTwoAndKeepsItInOneSlot() {
        BlockPos pos = new BlockPos(40, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_DE);
        NVLDEBlockEntity be = (NVLDEBlockEntity) host.server.overworld().getBlockEntity(pos);
        // One lilac yields the recipe's 2 magenta dye as a single stack, so 2 lilac become 1 lilac
        // left and 2 dye in DST_START.
        be.setItem(0, new ItemStack(Items.LILAC, 2));
        ForgeWorld.ticks(host, 8);
        assertEquals(1, be.getItem(0).getCount());
        assertEquals(2, be.getItem(NVLDEBlockEntity.DST_START).getCount());
        assertTrue(be.getItem(NVLDEBlockEntity.DST_START + 1).isEmpty());
    }

    @Test
    void dyeExtractorFillsItsLastOutputWhichTheMenuShows() {
        BlockPos pos = new BlockPos(50, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_DE);
        NVLDEBlockEntity be = (NVLDEBlockEntity) host.server.overworld().getBlockEntity(pos);
        // The loop stops before DST_END, so every output but the last is filled with full stone
        // stacks, leaving DST_END as the only place for the dye.
        for (int i = NVLDEBlockEntity.DST_START; i < NVLDEBlockEntity.DST_END; i++) be.setItem(i, new ItemStack(Items.STONE, 64));
        be.setItem(0, new ItemStack(Items.DANDELION));
        ForgeWorld.ticks(host, 8);
        ServerPlayer p = ForgeWorld.player(host, "Eve", pos, ItemStack.EMPTY);
        ForgeWorld.use(p, pos);
        // The menu's last block slot is the last output, and it got the dye.
        assertTrue(p.containerMenu.slots.get(NVLDEBlockEntity.DST_END).getItem().is(Items.YELLOW_DYE));
        // The block contributes 36 menu slots and the player inventory contributes the other 36.
        assertEquals(36 + 36, p.containerMenu.slots.size());
    }
}
