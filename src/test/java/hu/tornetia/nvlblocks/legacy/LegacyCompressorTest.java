/*
 * Tests the block compressor on the legacy host, acting through container clicks, shift-clicks,
 * direct slot writes and world ticks. The nugget and snow recipes are registered before the host
 * starts, while the ingot-to-block result is asserted without being registered here. The
 * assertions read the entity's slots this way: 0 takes input, 1 shows the export target, 2–37 hold
 * sources waiting to compress, 38–73 hold compressed targets, 74 holds the decompressor's input,
 * 75–83 its outputs, and 84 the export state. Container slot numbers differ from these: container
 * 72 feeds the decompressor, 82 steps the state, and 83 onward are the player's inventory.
 */
package hu.tornetia.nvlblocks.legacy;

import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.containers.NVLContainerBC;
import hu.tornetia.nvlblocks.entities.NVLEntityBBlockCompressor;
import hu.tornetia.nvlblocks.guis.NVLGuiBC;
import hu.tornetia.nvlblocks.items.NVLItemDirections;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import hu.tornetia.nvlblocks.registries.NVLItemRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.LegacyHost;

import static hu.tornetia.nvlblocks.legacy.LegacyPlay.*;
import static org.junit.jupiter.api.Assertions.*;

class LegacyCompressorTest {
    /**
     * All tests share the server world, so each one uses its own position.
     */
    static final World WORLD = LegacyHost.SERVER_WORLD;
    static Item nugget, snowball, snow;

    @BeforeAll
    static void start() throws Exception {
        // Recipes the game holds before the mod starts: the compressor takes them into its table.
        nugget = item("minecraft:iron_nugget", 64);
        // The number is the stack size: the snowball's 16 is what the decompression test relies
        // on.
        snowball = item("minecraft:snowball", 16);
        snow = item("minecraft:snow", 64);
        ItemStack n = new ItemStack(nugget), s = new ItemStack(snowball);
        addRecipe("minecraft:iron_ingot_from_nuggets", new ItemStack(Items.field_151042_j), 3, n, n, n, n, n, n, n, n, n);
        addRecipe("minecraft:snow", new ItemStack(snow), 2, s, s, s, s);
        LegacyHost.start();
    }

    static NVLContainerBC open(BlockPos pos, EntityPlayer player) {
        return (NVLContainerBC) placeAndUse(WORLD, pos, NVLBlockRegistry.NVLBlockCompressor, player);
    }

    static NVLEntityBBlockCompressor te(BlockPos pos) {
        return (NVLEntityBBlockCompressor) WORLD.func_175625_s(pos);
    }

    /**
     * Sums, over the inclusive slot range, only the stacks of the given item.
     */
    static int count(NVLEntityBBlockCompressor te, int from, int to, Item item) {
        int n = 0;
        for (int i = from; i <= to; i++)
            n += te.func_70301_a(i).func_77973_b() == item ? te.func_70301_a(i).func_190916_E() : 0;
        return n;
    }

    @Test
    void compressesTheSourcesAndFeedsCompressibleOutputsBack() {
        EntityPlayer p = player(WORLD);
        BlockPos pos = new BlockPos(0, 64, 0);
        NVLContainerBC c = open(pos, p);
        // 20 ingots make 2 blocks from 18, and 2 ingots stay waiting as sources.
        click(c, 0, p, new ItemStack(Items.field_151042_j, 20));
        assertEquals(2, count(te(pos), 38, 73, Item.func_150898_a(Blocks.field_150339_S)));
        assertEquals(2, count(te(pos), 2, 37, Items.field_151042_j));

        BlockPos pos2 = new BlockPos(0, 64, 10);
        c = open(pos2, p);
        // 64 + 26 = 90 nuggets give 10 ingots; the ingots are fed back and give 1 block plus 1
        // ingot, leaving no nuggets.
        click(c, 0, p, new ItemStack(nugget, 64));
        click(c, 5, p, new ItemStack(nugget, 26));
        assertEquals(1, count(te(pos2), 38, 73, Item.func_150898_a(Blocks.field_150339_S)));
        assertEquals(1, count(te(pos2), 2, 37, Items.field_151042_j));
        assertEquals(0, count(te(pos2), 2, 37, nugget));

        // The client opens the compressor's screen on the same container layout.
        EntityPlayer client = player(LegacyHost.CLIENT_WORLD);
        placeAndUse(LegacyHost.CLIENT_WORLD, pos, NVLBlockRegistry.NVLBlockCompressor, client);
        NVLGuiBC screen = assertInstanceOf(NVLGuiBC.class, Minecraft.func_71410_x().field_71462_r);
        // The client screen's container holds as many slots as the server container.
        assertEquals(c.field_75151_b.size(), screen.field_147002_h.field_75151_b.size());
    }

    @Test
    void decompressesAndTakingTheOutputsUsesTheInputUp() {
        EntityPlayer p = player(WORLD);
        BlockPos pos = new BlockPos(0, 64, 20);
        NVLContainerBC c = open(pos, p);
        // 3 iron blocks come out as 27 ingots across the nine outputs.
        click(c, 72, p, new ItemStack(Blocks.field_150339_S, 3, 0));
        assertEquals(27, count(te(pos), 75, 83, Items.field_151042_j));

        // Taking the outputs consumes the decompressor's input, and the compressor ends empty.
        ItemStack taken = click(c, 73, p, ItemStack.field_190927_a);
        assertEquals(27, taken.func_190916_E());
        assertTrue(te(pos).func_70301_a(74).func_190926_b());
        assertTrue(te(pos).isFree());
    }

    @Test
    void decompressSlotTakesNoMoreThanItsNineOutputsShow() {
        EntityPlayer p = player(WORLD);
        BlockPos pos = new BlockPos(0, 64, 30);
        NVLContainerBC c = open(pos, p);
        // 4 snowballs (16 a stack) make a snow block: nine outputs show 144 snowballs, 36 blocks.
        ItemStack left = click(c, 72, p, new ItemStack(snow, 64));
        assertEquals(28, left.func_190916_E());
        assertEquals(144, count(te(pos), 75, 83, snowball));
        click(c, 73, p, ItemStack.field_190927_a);
        assertTrue(te(pos).func_70301_a(74).func_190926_b());

        // A shift-click from the hotbar moves no more, nor does a second one onto the blocks there.
        p.field_71071_by.func_70299_a(0, new ItemStack(snow, 64));
        shiftClick(c, 83, p);
        shiftClick(c, 83, p);
        // The first shift-click moves 36, leaving 28; the second moves nothing, because the
        // outputs already show 144.
        assertEquals(28, p.field_71071_by.func_70301_a(0).func_190916_E());
        assertEquals(144, count(te(pos), 75, 83, snowball));
    }

    @Test
    void stateStepsOverFacesWithInventoriesAndTheTickExportsThere() {
        EntityPlayer p = player(WORLD);
        BlockPos pos = new BlockPos(0, 64, 40);
        NVLContainerBC c = open(pos, p);
        // Compressors above and to the east give the block two neighbouring faces with
        // inventories.
        WORLD.func_175656_a(pos.func_177972_a(EnumFacing.UP), NVLBlockRegistry.NVLBlockCompressor.func_176223_P());
        BlockPos east = pos.func_177972_a(EnumFacing.EAST);
        WORLD.func_175656_a(east, NVLBlockRegistry.NVLBlockCompressor.func_176223_P());

        // The first step goes to UP, the next to EAST, and the state item is named after that
        // face.
        click(c, 82, p, ItemStack.field_190927_a);
        assertEquals(EnumFacing.UP, ((NVLItemDirections) te(pos).func_70301_a(84).func_77973_b()).getFacing());
        click(c, 82, p, ItemStack.field_190927_a);
        assertEquals(EnumFacing.EAST, ((NVLItemDirections) te(pos).func_70301_a(84).func_77973_b()).getFacing());
        assertEquals("Export east", te(pos).func_70301_a(84).func_82833_r());

        Item ironBlock = Item.func_150898_a(Blocks.field_150339_S);
        // Iron blocks do not compress further here, so all 20 go straight to the targets.
        te(pos).func_70299_a(0, new ItemStack(ironBlock, 20));
        // Nine ticks export nothing; the tenth moves 8 of the 20 east, leaving 12.
        tick(WORLD, 9);
        assertEquals(0, count(te(east), 38, 73, ironBlock));
        tick(WORLD, 1);
        assertEquals(12, count(te(pos), 38, 73, ironBlock));
        assertEquals(8, count(te(east), 38, 73, ironBlock));

        // With the neighbour gone, the next export falls back to store.
        WORLD.func_175656_a(east, null);
        tick(WORLD, 10);
        assertSame(Item.func_150898_a(Blocks.field_150486_ae), te(pos).func_70301_a(84).func_77973_b());
        assertEquals(12, count(te(pos), 38, 73, ironBlock));
        click(c, 82, p, ItemStack.field_190927_a);
        click(c, 82, p, ItemStack.field_190927_a);
        // From store, two steps end on store again, now that only the face above has an inventory.
        assertSame(Item.func_150898_a(Blocks.field_150486_ae), te(pos).func_70301_a(84).func_77973_b());
    }

    @Test
    void automationAndShiftClickRouteByKind() {
        BlockPos pos = new BlockPos(0, 64, 50);
        EntityPlayer p = player(WORLD);
        NVLContainerBC c = open(pos, p);
        NVLEntityBBlockCompressor te = te(pos);
        Item ironBlock = Item.func_150898_a(Blocks.field_150339_S);
        ItemStack ingots = new ItemStack(Items.field_151042_j, 20);
        // Automation may insert ingots into the input slot but not directly into a source slot.
        assertTrue(te.func_94041_b(0, ingots));
        assertFalse(te.func_94041_b(2, ingots));
        te.func_70299_a(0, ingots);
        // Logos cannot be compressed, so they go straight to the targets.
        te.func_70299_a(0, new ItemStack(NVLItemRegistry.NVLItemLogo, 3));
        assertEquals(2, count(te, 38, 73, ironBlock));
        assertEquals(2, count(te, 2, 37, Items.field_151042_j));
        assertEquals(3, count(te, 38, 73, NVLItemRegistry.NVLItemLogo));
        // The export slot shows the first filled target.
        assertSame(ironBlock, te.func_70301_a(1).func_77973_b());

        // Shift-click from the player: compressibles to the sources, compressed to the decompressor,
        // anything else stays.
        p.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151042_j, 16));
        p.field_71071_by.func_70299_a(1, new ItemStack(ironBlock, 1));
        p.field_71071_by.func_70299_a(2, new ItemStack(NVLItemRegistry.NVLItemLogo, 5));
        shiftClick(c, 83, p);
        shiftClick(c, 84, p);
        shiftClick(c, 85, p);
        // 2 waiting ingots plus 16 make 18, which gives 2 more blocks, 4 in all; the shifted iron
        // block goes to the decompressor and shows 9 ingots instead.
        assertEquals(4, count(te, 38, 73, ironBlock));
        assertEquals(0, count(te, 2, 37, Items.field_151042_j));
        assertEquals(9, count(te, 75, 83, Items.field_151042_j));
        // Logos fit neither route, so all 5 stay with the player.
        assertEquals(5, p.field_71071_by.func_70301_a(2).func_190916_E());
        assertTrue(p.field_71071_by.func_70301_a(0).func_190926_b());

        // Shift-click back: a target stack goes to the player.
        shiftClick(c, 36, p);
        assertEquals(0, count(te, 38, 73, ironBlock));
        assertTrue(p.field_71071_by.func_70431_c(new ItemStack(ironBlock)));
    }

    /** A chest: 27 slots that take anything. */
    static class Chest extends NVLTileEntityInventory {
        Chest() {
            Inv = new ItemStack[27];
            func_174888_l();
        }

        @Override
        public boolean func_94041_b(int slot, ItemStack stack) {
            return true;
        }
    }

    @Test
    void namedStacksKeepTheirNamesBesideUnnamedOnes() {
        BlockPos pos = new BlockPos(0, 64, 70);
        EntityPlayer p = player(WORLD);
        NVLContainerBC c = open(pos, p);
        NVLEntityBBlockCompressor te = te(pos);
        Item logo = NVLItemRegistry.NVLItemLogo;
        te.func_70299_a(0, new ItemStack(logo, 3));
        // A named stack does not merge with plain ones: the 3 plain logos stay in slot 38 and the
        // 2 named ones go to slot 39.
        te.func_70299_a(0, new ItemStack(logo, 2).func_151001_c("Gift"));
        assertEquals(3, te.func_70301_a(38).func_190916_E());
        assertEquals("Gift", te.func_70301_a(39).func_82833_r());
        assertEquals(2, te.func_70301_a(39).func_190916_E());

        // Exported into a chest of plain logos, the named ones take a slot of their own.
        Chest chest = new Chest();
        chest.func_70299_a(0, new ItemStack(logo, 5));
        // The chest is the only neighbour with an inventory, so one state step exports east.
        WORLD.func_175690_a(pos.func_177972_a(EnumFacing.EAST), chest);
        click(c, 82, p, ItemStack.field_190927_a);
        tick(WORLD, 10);
        assertEquals(5, chest.func_70301_a(0).func_190916_E());
        // The named pair sits in slot 1 with its name, not merged into the 5 plain logos of slot
        // 0.
        assertEquals("Gift", chest.func_70301_a(1).func_82833_r());
        assertEquals(2, chest.func_70301_a(1).func_190916_E());
    }

    @Test
    void withNoRoomForTheOutputTheSourcesKeepFullStacks() {
        BlockPos pos = new BlockPos(0, 64, 60);
        EntityPlayer p = player(WORLD);
        NVLContainerBC c = open(pos, p);
        // With all 36 targets full there is no room for compressed output.
        for (int i = 38; i <= 73; i++)
            te(pos).func_70299_a(i, new ItemStack(NVLItemRegistry.NVLItemLogo, 64));
        click(c, 0, p, new ItemStack(Items.field_151042_j, 64));
        click(c, 1, p, new ItemStack(Items.field_151042_j, 64));
        // Nothing compresses; the 128 ingots wait as sources, in stacks no larger than 64.
        assertEquals(128, count(te(pos), 2, 37, Items.field_151042_j));
        for (int i = 2; i <= 37; i++)
            assertTrue(te(pos).func_70301_a(i).func_190916_E() <= 64, "slot " + i);

        // Ten stacks wait; with two targets freed their 71 blocks fill them a stack at most each.
        for (int i = 2; i < 10; i++)
            click(c, i, p, new ItemStack(Items.field_151042_j, 64));
        // Taking these two target stacks frees two target slots.
        click(c, 36, p, ItemStack.field_190927_a);
        click(c, 37, p, ItemStack.field_190927_a);
        // After the slot 0 take-and-return, the 640 waiting ingots give 71 blocks, 639 of them, as
        // 64 and 7 in the two freed slots, with 1 ingot left waiting.
        click(c, 0, p, click(c, 0, p, ItemStack.field_190927_a));
        Item ironBlock = Item.func_150898_a(Blocks.field_150339_S);
        assertEquals(71, count(te(pos), 38, 73, ironBlock));
        assertEquals(1, count(te(pos), 2, 37, Items.field_151042_j));
        for (int i = 38; i <= 73; i++)
            assertTrue(te(pos).func_70301_a(i).func_190916_E() <= 64, "slot " + i);
    }
}
