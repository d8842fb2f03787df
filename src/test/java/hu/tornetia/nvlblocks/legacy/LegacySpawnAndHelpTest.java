/*
 * Checks the spawn terminal, the teleporter item and the help command and block, on the server
 * world, the client world or both, with client-side actions run under the client side. The
 * compressor's shaped recipe is registered once before all tests; the help screen shows it first
 * and the recipe file writer lists it first. Chat replies are read back through lastMessage, and
 * the help screen's buttons are pressed through reflection.
 */
package hu.tornetia.nvlblocks.legacy;

import hu.tornetia.nvlblocks.containers.NVLContainerHelp;
import hu.tornetia.nvlblocks.dataclasses.recipes.NVLRecipeShaped;
import hu.tornetia.nvlblocks.dataclasses.recipes.NVLRecipeShapeless;
import hu.tornetia.nvlblocks.guis.NVLGuiHelp;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import hu.tornetia.nvlblocks.registries.NVLItemRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.LegacyHost;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static hu.tornetia.nvlblocks.legacy.LegacyPlay.*;
import static org.junit.jupiter.api.Assertions.*;

class LegacySpawnAndHelpTest {
    static final World WORLD = LegacyHost.SERVER_WORLD;
    static final World CLIENT = LegacyHost.CLIENT_WORLD;

    @BeforeAll
    static void start() throws Exception {
        LegacyHost.start();
        ItemStack iron = new ItemStack(Items.field_151042_j), none = ItemStack.field_190927_a;
        // A 3-wide grid of nine places with iron in all but the centre, which is what the help
        // screen test expects in slots 8 and 4 and what the written pattern AAAA.AAAA shows.
        addRecipe("nvlblocks:blockcompressor", new ItemStack(NVLBlockRegistry.NVLBlockCompressor), 3, iron, iron, iron, iron, none, iron, iron, iron, iron);
    }

    /**
     * The text of the most recent message sent to the player; it assumes at least one was sent.
     */
    static String lastMessage(EntityPlayer p) {
        return p.messages.get(p.messages.size() - 1).func_150260_c();
    }

    /**
     * Runs the action as the client side, which the block use and item swings below are tested
     * under.
     */
    static void client(Runnable action) {
        FMLCommonHandler.instance().runAs(Side.CLIENT, action);
    }

    @Test
    void terminalSetsTheSpawnWherePlayerStandsAndSaysWhere() {
        BlockPos pos = new BlockPos(40, 64, 0);
        // The same terminal use is checked in both worlds; the spawn is the block the player
        // stands in, so -3.4 rounds down to -4 and 5.7 to 5.
        for (World world : List.of(WORLD, CLIENT)) {
            EntityPlayer p = player(world);
            p.func_70634_a(-3.4, 70.0, 5.7);
            client(() -> placeAndUse(world, pos, NVLBlockRegistry.NVLSPTerminal, p));
            assertEquals(new BlockPos(-4, 70, 5), p.getBedLocation(0));
            assertEquals("Spawn point set to -4:70:5", lastMessage(p));
        }
    }

    @Test
    void teleporterPaysEmeraldThenDiamondsThenHealth() {
        EntityPlayer p = player(CLIENT);
        ItemStack teleporter = new ItemStack(NVLItemRegistry.NVLItemET);
        client(() -> NVLItemRegistry.NVLItemET.onEntitySwing(p, teleporter));
        assertEquals("No bed location is saved in this dimension.", lastMessage(p));

        // A bed spawn is set and the inventory holds one item in slot 0 and stacks of 2 and 4 in
        // slots 1 and 2; the first use spends slot 0's item and lands on the spawn's x and z.
        p.setSpawnChunk(new BlockPos(10, 65, -10), true, 0);
        p.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151166_bC, 1));
        p.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151045_i, 2));
        p.field_71071_by.func_70299_a(2, new ItemStack(Items.field_151045_i, 4));
        client(() -> NVLItemRegistry.NVLItemET.onEntitySwing(p, teleporter));
        assertEquals(10, p.field_70165_t);
        assertEquals(-10, p.field_70161_v);
        assertTrue(p.field_71071_by.func_70301_a(0).func_190926_b());
        assertEquals("Teleported to your bed for an emerald.", lastMessage(p));

        // The player is moved away so the next jump is visible; three are taken from the stack of
        // four in slot 2, leaving 1, while slot 1's two stay, and y becomes the spawn's 65.
        p.func_70634_a(0, 64, 0);
        client(() -> NVLItemRegistry.NVLItemET.onEntitySwing(p, teleporter));
        assertEquals(1, p.field_71071_by.func_70301_a(2).func_190916_E());
        assertEquals(2, p.field_71071_by.func_70301_a(1).func_190916_E());
        assertEquals("Teleported to your bed for three diamonds.", lastMessage(p));
        assertEquals(65, p.field_70163_u);

        // The 2 and 1 left make three in all but no single stack of three, and the charge falls on
        // health, leaving 1.0.
        client(() -> NVLItemRegistry.NVLItemET.onEntitySwing(p, teleporter));
        assertEquals(1.0F, p.func_110143_aJ());
        assertEquals("Teleported to your bed for your health.", lastMessage(p));
    }

    @Test
    void helpCommandGivesTheHelpBlockWhichShowsTenReadOnlySlots() {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        EntityPlayer p = player(WORLD);
        // The command returns 1 and puts the help block in slot 0.
        assertEquals(1, server.func_71187_D().func_71556_a(p, "/getnvlbhelp"));
        Item help = Item.func_150898_a(NVLBlockRegistry.NVLHelp);
        assertSame(help, p.field_71071_by.func_70301_a(0).func_77973_b());
        assertEquals("NVL WDE Info Block is placed into your inventory!", lastMessage(p));

        BlockPos pos = new BlockPos(40, 64, 10);
        Container c = placeAndUse(WORLD, pos, NVLBlockRegistry.NVLHelp, p);
        assertInstanceOf(NVLContainerHelp.class, c);
        assertEquals(10, c.field_75151_b.size());
        // Clicking a help slot while carrying one item changes nothing: the item stays carried and
        // the slot stays empty.
        ItemStack carried = click(c, 4, p, new ItemStack(Items.field_151045_i));
        assertEquals(1, carried.func_190916_E());
        assertTrue(c.func_75139_a(4).func_75211_c().func_190926_b());

        placeAndUse(CLIENT, pos, NVLBlockRegistry.NVLHelp, player(CLIENT));
        assertInstanceOf(NVLGuiHelp.class, Minecraft.func_71410_x().field_71462_r);
    }

    /** A click on the screen's button: the game hands that button to the screen's handler. */
    static void press(GuiScreen screen, int button) throws ReflectiveOperationException {
        // Reads the screen's private button list and calls its protected button handler with the
        // chosen button, the same as a mouse click on it.
        Field buttons = GuiScreen.class.getDeclaredField("field_146292_n");
        Method handler = GuiScreen.class.getDeclaredMethod("func_146284_a", GuiButton.class);
        buttons.setAccessible(true);
        handler.setAccessible(true);
        handler.invoke(screen, ((List<?>) buttons.get(screen)).get(button));
    }

    @Test
    void helpBlockShowsAnItemsRecipeAndStepsToTheNextItem() throws Exception {
        placeAndUse(CLIENT, new BlockPos(40, 64, 20), NVLBlockRegistry.NVLHelp, player(CLIENT));
        NVLGuiHelp screen = assertInstanceOf(NVLGuiHelp.class, Minecraft.func_71410_x().field_71462_r);
        Container c = screen.field_147002_h;
        // Slot 9 shows the item and slots 0 to 8 its grid, so the compressor's corner iron sits in
        // slot 8 and the empty centre in slot 4.
        assertSame(Item.func_150898_a(NVLBlockRegistry.NVLBlockCompressor), c.func_75139_a(9).func_75211_c().func_77973_b());
        assertSame(Items.field_151042_j, c.func_75139_a(8).func_75211_c().func_77973_b());
        assertTrue(c.func_75139_a(4).func_75211_c().func_190926_b());

        // Next: the decrafting table, which has no recipe, over an empty grid.
        press(screen, 1);
        assertSame(Item.func_150898_a(NVLBlockRegistry.NVLDecraftingTable), c.func_75139_a(9).func_75211_c().func_77973_b());
        assertTrue(c.func_75139_a(8).func_75211_c().func_190926_b());
    }

    @Test
    void helpCommandWithAnArgumentWritesTheRecipesIntoTheWorldsFolder(@TempDir Path game) throws Exception {
        // The recipe files go under the game folder read from this property, into world/NVL.
        System.setProperty("stubs.gameDir", game.toString());
        Item planks = item("minecraft:planks", 64), stick = item("minecraft:stick", 64);
        // A 1-wide recipe of two planks stacked lands in places 0 and 3 of the 3x3 pattern, which
        // the line writes as A..A.....
        addRecipe("minecraft:stick", new ItemStack(stick, 4), 1, new ItemStack(planks), new ItemStack(planks));
        addShapeless("nvlblocks:test_gold", new ItemStack(Items.field_151043_k, 2), new ItemStack(Items.field_151045_i), new ItemStack(Items.field_151166_bC));

        FMLCommonHandler.instance().getMinecraftServerInstance().func_71187_D().func_71556_a(player(WORLD), "/getnvlbhelp recipes");

        List<String> shaped = Files.readAllLines(game.resolve("world/NVL/ShapedRecipes.txt"));
        // Each shaped line holds the output as name@count@0, a nine-character pattern with a dot
        // for an empty place, then each key letter with its item; the compressor registered in
        // start() comes before the stick.
        assertEquals(List.of("nvlblocks:blockcompressor@1@0,AAAA.AAAA,A;minecraft:iron_ingot@1@0", "minecraft:stick@4@0,A..A.....,A;minecraft:planks@1@0"), shaped);
        List<String> shapeless = Files.readAllLines(game.resolve("world/NVL/ShapelessRecipes.txt"));
        // Shapeless lines list the output and then each ingredient followed by ;1.
        assertEquals(List.of("minecraft:gold_ingot@2@0,minecraft:diamond@1@0;1,minecraft:emerald@1@0;1"), shapeless);

        // The lines read back into the same grids.
        ItemStack[] grid = new NVLRecipeShaped(shaped.get(1)).getMatrix();
        assertSame(planks, grid[0].func_77973_b());
        assertSame(planks, grid[3].func_77973_b());
        // An empty place reads back as null, not as an empty stack; the shapeless grid fills from
        // place 0 in listed order.
        assertNull(grid[1]);
        grid = new NVLRecipeShapeless(shapeless.get(0)).getMatrix();
        assertSame(Items.field_151045_i, grid[0].func_77973_b());
        assertSame(Items.field_151166_bC, grid[1].func_77973_b());
        assertNull(grid[2]);
    }
}
