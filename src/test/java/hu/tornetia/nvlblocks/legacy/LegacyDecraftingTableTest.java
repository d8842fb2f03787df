/*
 * Tests the decrafting table on the legacy host, acting through container clicks and shift-clicks.
 * The host starts first; the items, two enchantments that apply only to the sword, and a recipe in
 * which two planks make four sticks are registered after it. Each test places a table at its own
 * position. Results are read from the block entity's slots and its requirement message, with
 * constants such as BOOKREQ and LAPISSMALL naming the supply slots.
 */
package hu.tornetia.nvlblocks.legacy;

import hu.tornetia.nvlblocks.entities.NVLEntityDecraftingTable;
import hu.tornetia.nvlblocks.guis.NVLGuiDecraftingTable;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.LegacyHost;

import java.util.Map;

import static hu.tornetia.nvlblocks.legacy.LegacyPlay.*;
import static org.junit.jupiter.api.Assertions.*;

class LegacyDecraftingTableTest {
    static final World WORLD = LegacyHost.SERVER_WORLD;
    static Item planks, stick, sword;
    static Enchantment sharpness, unbreaking;

    @BeforeAll
    static void start() throws Exception {
        LegacyHost.start();
        planks = item("minecraft:planks", 64);
        stick = item("minecraft:stick", 64);
        sword = item("minecraft:diamond_sword", 1);
        // Each enchantment accepts only the sword item.
        sharpness = new Enchantment("minecraft:sharpness", i -> i == sword);
        unbreaking = new Enchantment("minecraft:unbreaking", i -> i == sword);
        addRecipe("minecraft:stick", new ItemStack(stick, 4), 1, new ItemStack(planks), new ItemStack(planks));
    }

    static Container open(BlockPos pos, EntityPlayer p) {
        return placeAndUse(WORLD, pos, NVLBlockRegistry.NVLDecraftingTable, p);
    }

    static NVLEntityDecraftingTable te(BlockPos pos) {
        return (NVLEntityDecraftingTable) WORLD.func_175625_s(pos);
    }

    /**
     * Levels 2 and 1 add up to the 3 that the lapis cost is based on.
     */
    static ItemStack enchantedSword() {
        ItemStack s = new ItemStack(sword);
        s.func_77966_a(sharpness, 2);
        s.func_77966_a(unbreaking, 1);
        return s;
    }

    static int count(ItemStack s) {
        return s.func_190916_E();
    }

    @Test
    void decraftsWholeRecipeMultiplesAndTakingUsesTheSourceUp() {
        EntityPlayer p = player(WORLD);
        BlockPos pos = new BlockPos(10, 64, 0);
        Container c = open(pos, p);
        // 8 sticks at 4 per craft undo two crafts.
        click(c, 0, p, new ItemStack(stick, 8));
        // The recipe's two planks, one above the other, each times two.
        assertSame(planks, te(pos).func_70301_a(2).func_77973_b());
        assertEquals(2, count(te(pos).func_70301_a(2)));
        assertEquals(2, count(te(pos).func_70301_a(5)));

        // Each shown output gives its 2 planks; after both are taken the source is used up and the
        // table is free.
        assertEquals(2, count(click(c, 1, p, ItemStack.field_190927_a)));
        assertTrue(te(pos).func_70301_a(1).func_190926_b());
        assertEquals(2, count(click(c, 4, p, ItemStack.field_190927_a)));
        assertTrue(te(pos).isFree());

        BlockPos pos2 = new BlockPos(10, 64, 10);
        c = open(pos2, p);
        // 6 sticks is not a multiple of 4, so 2 are reported missing and no outputs show.
        click(c, 0, p, new ItemStack(stick, 6));
        assertEquals("Items missing: 2", te(pos2).getReqMessage());
        for (int i = 2; i <= 10; i++)
            assertTrue(te(pos2).func_70301_a(i).func_190926_b());

        EntityPlayer client = player(LegacyHost.CLIENT_WORLD);
        placeAndUse(LegacyHost.CLIENT_WORLD, pos, NVLBlockRegistry.NVLDecraftingTable, client);
        assertInstanceOf(NVLGuiDecraftingTable.class, Minecraft.func_71410_x().field_71462_r);
    }

    @Test
    void enchantmentsComeOutAsBooksForBooksAndLapis() {
        EntityPlayer p = player(WORLD);
        BlockPos pos = new BlockPos(10, 64, 20);
        Container c = open(pos, p);
        click(c, 0, p, enchantedSword());
        // Two enchantments: two books; lapis (2 + 1) * 3 = 9, shown as one block.
        assertEquals(2, count(te(pos).func_70301_a(NVLEntityDecraftingTable.BOOKREQ)));
        assertEquals(1, count(te(pos).func_70301_a(NVLEntityDecraftingTable.LAPISBIGREQ)));
        assertTrue(te(pos).func_70301_a(NVLEntityDecraftingTable.LAPISSMALLREQ).func_190926_b());

        // Books alone make no enchanted books while the lapis is unpaid.
        click(c, 17, p, new ItemStack(Items.field_151122_aG, 5));
        assertTrue(te(pos).func_70301_a(12).func_190926_b(), "no books without lapis");
        // Damage value 4 makes this dye lapis; the blocks follow.
        click(c, 19, p, new ItemStack(Items.field_151100_aR, 64, 4));
        click(c, 21, p, new ItemStack(Blocks.field_150368_y, 64));
        // Each book carries exactly one of the sword's enchantments.
        assertEquals(Map.of(sharpness, 2), EnchantmentHelper.func_82781_a(te(pos).func_70301_a(12)));
        assertEquals(Map.of(unbreaking, 1), EnchantmentHelper.func_82781_a(te(pos).func_70301_a(13)));

        // Taking one book consumes the sword and pays for both: 5 books become 3.
        ItemStack book = click(c, 11, p, ItemStack.field_190927_a);
        assertSame(Items.field_151134_bR, book.func_77973_b());
        assertTrue(te(pos).func_70301_a(1).func_190926_b());
        assertEquals(3, count(te(pos).func_70301_a(NVLEntityDecraftingTable.BOOKS)));
        // 64 lapis and 64 blocks less 9 leave 631: a stack of blocks and 55 lapis.
        assertEquals(55, count(te(pos).func_70301_a(NVLEntityDecraftingTable.LAPISSMALL)));
        assertEquals(64, count(te(pos).func_70301_a(NVLEntityDecraftingTable.LAPISBIG)));
        // With everything paid, the book requirement is cleared.
        assertTrue(te(pos).func_70301_a(NVLEntityDecraftingTable.BOOKREQ).func_190926_b());

        // Taking the lapis back leaves the other paid-for book.
        assertEquals(55, count(click(c, 19, p, ItemStack.field_190927_a)));
        assertEquals(Map.of(unbreaking, 1), EnchantmentHelper.func_82781_a(te(pos).func_70301_a(13)));
    }

    @Test
    void aClickOutsideTheWindowDropsWhatTheMouseCarries() {
        EntityPlayer p = player(WORLD);
        Container c = open(new BlockPos(10, 64, 50), p);
        // Slot -999 is outside the window: the mouse ends empty and the 13 sticks are dropped as
        // an item entity.
        assertTrue(click(c, -999, p, new ItemStack(stick, 13)).func_190926_b());
        assertTrue(WORLD.entities.stream().anyMatch(e -> e instanceof EntityItem i && i.func_92059_d().func_77973_b() == stick && count(i.func_92059_d()) == 13));
    }

    @Test
    void shiftClickRoutesSuppliesToTheirSlotsAndTheRestToTheSource() {
        EntityPlayer p = player(WORLD);
        BlockPos pos = new BlockPos(10, 64, 40);
        Container c = open(pos, p);
        p.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151100_aR, 7, 4));
        p.field_71071_by.func_70299_a(1, new ItemStack(Blocks.field_150368_y, 3));
        p.field_71071_by.func_70299_a(2, new ItemStack(Items.field_151122_aG, 4));
        p.field_71071_by.func_70299_a(3, new ItemStack(stick, 4));
        p.field_71071_by.func_70299_a(4, new ItemStack(stick, 4));
        // Container slots 23 to 27 are the player's slots 0 to 4.
        for (int slot = 23; slot <= 27; slot++)
            shiftClick(c, slot, p);
        // Lapis, lapis blocks and books each go to their own supply slot.
        assertEquals(7, count(te(pos).func_70301_a(NVLEntityDecraftingTable.LAPISSMALL)));
        assertEquals(3, count(te(pos).func_70301_a(NVLEntityDecraftingTable.LAPISBIG)));
        assertEquals(4, count(te(pos).func_70301_a(NVLEntityDecraftingTable.BOOKS)));
        // The first 4 sticks become the source, one craft's worth, so planks show.
        assertEquals(4, count(te(pos).func_70301_a(1)));
        assertSame(planks, te(pos).func_70301_a(2).func_77973_b());
        // The table is busy now: more sticks stay with the player.
        assertEquals(4, count(p.field_71071_by.func_70301_a(4)));
    }
}
