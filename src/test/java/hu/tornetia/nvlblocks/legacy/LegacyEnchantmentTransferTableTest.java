/*
 * Drives the enchantment transfer table through its container as a player would, in both
 * directions: books onto an item in slot 16, paid in lapis, and an item's enchantments off slot 0
 * onto blank books, paid per book. Each test places the table at its own position in the one
 * shared server world and reads the table's entity there. Costs are checked as the stack counts
 * the table shows in its requirement slots. The last test checks what a hopper pull below the
 * table can remove.
 */
package hu.tornetia.nvlblocks.legacy;

import hu.tornetia.nvlblocks.entities.NVLEntityEncTransTable;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.LegacyHost;

import java.util.Map;

import static hu.tornetia.nvlblocks.legacy.LegacyPlay.*;
import static org.junit.jupiter.api.Assertions.*;

class LegacyEnchantmentTransferTableTest {
    static final World WORLD = LegacyHost.SERVER_WORLD;
    static Item sword;
    static Enchantment sharpness, unbreaking, efficiency;

    @BeforeAll
    static void start() throws Exception {
        LegacyHost.start();
        sword = item("minecraft:diamond_sword", 1);
        // Sharpness and unbreaking accept only the sword and efficiency accepts nothing, so a book
        // carrying efficiency can never be emptied onto the sword.
        sharpness = new Enchantment("minecraft:sharpness", i -> i == sword);
        unbreaking = new Enchantment("minecraft:unbreaking", i -> i == sword);
        efficiency = new Enchantment("minecraft:efficiency", i -> false);
    }

    /**
     * A book holding a single enchantment at the given level; more can be added to the same stack,
     * as the first test does for slot 18.
     */
    static ItemStack book(Enchantment e, int level) {
        return ItemEnchantedBook.func_92111_a(new EnchantmentData(e, level));
    }

    static ItemStack lapis(int n) {
        return new ItemStack(Items.field_151100_aR, n, 4);
    }

    static Container open(BlockPos pos, EntityPlayer p) {
        return placeAndUse(WORLD, pos, NVLBlockRegistry.NVLETTable, p);
    }

    /**
     * The table reports its costs as stack sizes in fixed slots, so a cost is read as the count of
     * the stack in that slot.
     */
    static int count(NVLEntityEncTransTable te, int slot) {
        return te.func_70301_a(slot).func_190916_E();
    }

    @Test
    void appliesEnchantedBooksToTheItemForLapis() {
        EntityPlayer p = player(WORLD);
        BlockPos pos = new BlockPos(20, 64, 0);
        Container c = open(pos, p);
        NVLEntityEncTransTable te = (NVLEntityEncTransTable) WORLD.func_175625_s(pos);
        click(c, 16, p, new ItemStack(sword));
        click(c, 17, p, book(sharpness, 3));
        ItemStack twoKinds = book(unbreaking, 1);
        ItemEnchantedBook.func_92115_a(twoKinds, new EnchantmentData(efficiency, 2));
        click(c, 18, p, twoKinds);
        click(c, 19, p, book(sharpness, 1));
        // Sharpness III (4) and unbreaking I (1); efficiency can't go on a sword, the second
        // sharpness is already on it.
        assertEquals(5, count(te, NVLEntityEncTransTable.LAPISREQ));

        // Three lapis against a cost of five: taking the item out of slot 16 returns it bare and
        // leaves all three lapis in place.
        click(c, 11, p, lapis(3));
        ItemStack taken = click(c, 16, p, ItemStack.field_190927_a);
        assertTrue(EnchantmentHelper.func_82781_a(taken).isEmpty(), "too little lapis: nothing goes on");
        assertEquals(3, count(te, NVLEntityEncTransTable.LAPISSLOT));

        // The item goes back in and lapis is raised to ten, so the second take pays 10 - 5 = 5 and
        // leaves five.
        click(c, 16, p, taken);
        click(c, 11, p, lapis(7));
        taken = click(c, 16, p, ItemStack.field_190927_a);
        assertEquals(Map.of(sharpness, 3, unbreaking, 1), EnchantmentHelper.func_82781_a(taken));
        assertEquals(5, count(te, NVLEntityEncTransTable.LAPISSLOT));
        // Only the slot 17 book is fully spent; slot 18 keeps the efficiency it could not give and
        // slot 19 keeps its second sharpness, so a single blank book comes out.
        assertTrue(te.func_70301_a(17).func_190926_b());
        assertEquals(Map.of(efficiency, 2), EnchantmentHelper.func_82781_a(te.func_70301_a(18)));
        assertEquals(Map.of(sharpness, 1), EnchantmentHelper.func_82781_a(te.func_70301_a(19)));
        assertSame(Items.field_151122_aG, te.func_70301_a(NVLEntityEncTransTable.EMPTYBOOKS).func_77973_b());
        assertEquals(1, count(te, NVLEntityEncTransTable.EMPTYBOOKS));
    }

    @Test
    void extractsTheItemsEnchantmentsOntoBooksForBooksAndLapis() {
        EntityPlayer p = player(WORLD);
        BlockPos pos = new BlockPos(20, 64, 10);
        Container c = open(pos, p);
        NVLEntityEncTransTable te = (NVLEntityEncTransTable) WORLD.func_175625_s(pos);
        ItemStack enchanted = new ItemStack(sword);
        enchanted.func_77966_a(sharpness, 2);
        enchanted.func_77966_a(unbreaking, 1);
        click(c, 0, p, enchanted);
        // Two enchantments on the source ask for two books and three lapis before any book is
        // shown.
        assertEquals(2, count(te, NVLEntityEncTransTable.BOOKREQ));
        assertEquals(3, count(te, NVLEntityEncTransTable.LAPISREQ));
        click(c, 10, p, new ItemStack(Items.field_151122_aG, 5));
        click(c, 11, p, lapis(2));
        // Two lapis is short of three, so the first book slot stays empty.
        assertTrue(te.func_70301_a(1).func_190926_b(), "too little lapis: no books");
        click(c, 12, p, new ItemStack(Blocks.field_150368_y, 1));
        assertEquals(Map.of(sharpness, 2), EnchantmentHelper.func_82781_a(te.func_70301_a(1)));
        assertEquals(Map.of(unbreaking, 1), EnchantmentHelper.func_82781_a(te.func_70301_a(2)));

        // Taking the item back before any book leaves no books and takes nothing.
        ItemStack back = click(c, 0, p, ItemStack.field_190927_a);
        assertTrue(te.func_70301_a(1).func_190926_b());
        // No book was charged, so all five blank books are still there; the item is then put back
        // for the rest of the test.
        assertEquals(5, count(te, NVLEntityEncTransTable.BOOKSLOT));
        click(c, 0, p, back);
        // A click on a shown book carrying another item takes nothing and charges nothing.
        assertSame(Items.field_151045_i, click(c, 1, p, new ItemStack(Items.field_151045_i)).func_77973_b());
        assertEquals(Map.of(sharpness, 2, unbreaking, 1), EnchantmentHelper.func_82781_a(te.func_70301_a(NVLEntityEncTransTable.SOURCE)));

        // Taking the first shown book moves sharpness II off the source and charges one blank book
        // and two lapis.
        ItemStack first = click(c, 1, p, ItemStack.field_190927_a);
        assertEquals(Map.of(sharpness, 2), EnchantmentHelper.func_82781_a(first));
        assertEquals(Map.of(unbreaking, 1), EnchantmentHelper.func_82781_a(te.func_70301_a(NVLEntityEncTransTable.SOURCE)));
        assertEquals(4, count(te, NVLEntityEncTransTable.BOOKSLOT));
        // 2 lapis and a block (11) less 2 leave 9: a block.
        assertEquals(1, count(te, NVLEntityEncTransTable.LAPISBLOCKSLOT));
        assertTrue(te.func_70301_a(NVLEntityEncTransTable.LAPISSLOT).func_190926_b());

        // The second book costs one lapis; with the loose lapis gone a block is broken up, leaving
        // 9 - 1 = 8 loose, so the two books together paid the three lapis shown earlier.
        ItemStack second = click(c, 1, p, ItemStack.field_190927_a);
        assertEquals(Map.of(unbreaking, 1), EnchantmentHelper.func_82781_a(second));
        assertEquals(3, count(te, NVLEntityEncTransTable.BOOKSLOT));
        assertEquals(8, count(te, NVLEntityEncTransTable.LAPISSLOT));
        // With both enchantments moved, the item taken from slot 0 comes back bare.
        assertTrue(EnchantmentHelper.func_82781_a(click(c, 0, p, ItemStack.field_190927_a)).isEmpty());
    }

    @Test
    void aHopperTakesTheSourceOnlyWhileNoBookIsOfferedAndNeverTheCost() {
        EntityPlayer p = player(WORLD);
        BlockPos pos = new BlockPos(20, 64, 20);
        Container c = open(pos, p);
        NVLEntityEncTransTable te = (NVLEntityEncTransTable) WORLD.func_175625_s(pos);
        ItemStack five = new ItemStack(sword);
        five.func_77966_a(sharpness, 5);
        // With no books or lapis given, the first pull removes the sword from slot 0 and the
        // second comes back empty.
        click(c, 0, p, five);
        assertSame(sword, hopperPull(te).func_77973_b());
        assertTrue(hopperPull(te).func_190926_b(), "the cost shown is not there to take");

        ItemStack four = new ItemStack(sword);
        four.func_77966_a(sharpness, 4);
        // A fresh sword, one blank book and a lapis block are enough for a book to be shown in
        // slot 1; while it is shown the pull comes back empty and the source keeps sharpness IV.
        click(c, 0, p, four);
        click(c, 10, p, new ItemStack(Items.field_151122_aG));
        click(c, 12, p, new ItemStack(Blocks.field_150368_y));
        assertFalse(te.func_70301_a(1).func_190926_b());
        assertTrue(hopperPull(te).func_190926_b(), "a shown book keeps its source in the table");
        assertEquals(Map.of(sharpness, 4), EnchantmentHelper.func_82781_a(te.func_70301_a(NVLEntityEncTransTable.SOURCE)));
    }
}
