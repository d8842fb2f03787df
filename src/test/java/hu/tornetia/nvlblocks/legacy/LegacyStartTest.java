/*
 * Starts the legacy game host once and checks what the mod set up on it. It checks the registry
 * entries for the mod's blocks, items and tile entities, and how the mod's handlers answer missing
 * item and block mappings. It also checks the two IC2 recipe conditions, and that a slot change on
 * a server compressor reaches the same tile entity on the client world. Every test shares the host
 * started in start(), so each test relies on the registries, event handlers and both worlds that
 * the host provides.
 */
package hu.tornetia.nvlblocks.legacy;

import com.google.gson.JsonObject;
import hu.tornetia.nvlblocks.entities.NVLEntityBBlockCompressor;
import hu.tornetia.nvlblocks.entities.NVLEntityBHelp;
import hu.tornetia.nvlblocks.entities.NVLEntitySPTerminal;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import hu.tornetia.nvlblocks.registries.NVLItemRegistry;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.event.RegistryEvent.MissingMappings;
import net.minecraftforge.event.RegistryEvent.MissingMappings.Action;
import net.minecraftforge.event.RegistryEvent.MissingMappings.Mapping;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.LegacyHost;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LegacyStartTest {

    /**
     * JUnit runs this once before any test in the class; every test reads registries or worlds
     * that exist only after the host has started.
     */
    @BeforeAll
    static void start() throws Exception {
        LegacyHost.start();
    }

    /**
     * Builds an id in the nvlblocks namespace, so rl("spterminal") names nvlblocks:spterminal;
     * every registry lookup and mapping key in this class is built through it.
     */
    private static ResourceLocation rl(String name) {
        return new ResourceLocation("nvlblocks", name);
    }

    @Test
    void registriesHoldTheBlocksItemsAndTileEntities() {
        // Each of these three blocks must also have an item, and the item registered under the
        // same name must be the very object Item.func_150898_a gives for the block, which is why
        // assertSame is used rather than equality.
        for (String name : List.of("blockcompressor", "spterminal", "helpcube")) {
            Block block = ForgeRegistries.BLOCKS.getValue(rl(name));
            assertNotNull(block, name);
            assertSame(Item.func_150898_a(block), ForgeRegistries.ITEMS.getValue(rl(name)), name);
        }
        // These items stand alone, so only their presence is checked; the dashes in the last two
        // names are part of the registered path.
        for (String name : List.of("logo", "emergencyteleporter", "nvlitemdirections_down", "nvlitemdirections_east",
                "nvlitemdirections2_north-south", "nvlitemdirections2_east-west"))
            assertNotNull(ForgeRegistries.ITEMS.getValue(rl(name)), name);
        // Tile entity classes are registered under their own names, which differ from the block
        // names checked above.
        assertEquals(NVLEntityBBlockCompressor.class, GameRegistry.TILE_ENTITIES.get(rl("nvlentitybblockcompressor")));
        assertEquals(NVLEntitySPTerminal.class, GameRegistry.TILE_ENTITIES.get(rl("nvlentityspterminal")));
        assertEquals(NVLEntityBHelp.class, GameRegistry.TILE_ENTITIES.get(rl("nvlentitybhelp")));
    }

    @Test
    void missingMappingsFollowMappingsIni() {
        // The order of the six keys is fixed because the assertions below index into it: 0 and 1
        // are remapped, 2 is ignored, and 3 to 5 stay at DEFAULT.
        List<Mapping<Item>> items = List.of("compactor", "oldterminal", "badge", "gone", "three", "never").stream()
                .map(n -> new Mapping<Item>(rl(n))).toList();
        // Posting the event lets the handler set an action on each Mapping object in place; the
        // list is read afterwards, since post returns nothing about the mappings.
        MinecraftForge.EVENT_BUS.post(new MissingMappings<>(Item.class, items));

        assertEquals(Action.REMAP, items.get(0).getAction()); // the first line for a name wins
        // A remap target must be the registered item object itself, so identity is checked with
        // assertSame.
        assertSame(ForgeRegistries.ITEMS.getValue(rl("blockcompressor")), items.get(0).getTarget());
        assertSame(ForgeRegistries.ITEMS.getValue(rl("spterminal")), items.get(1).getTarget());
        assertEquals(Action.IGNORE, items.get(2).getAction());
        for (Mapping<Item> untouched : items.subList(3, 6)) // no such target, three fields, unlisted
            assertEquals(Action.DEFAULT, untouched.getAction(), untouched.key.toString());

        // Two of the same names go through the Block event as well: compactor must resolve to the
        // compressor block and badge must be ignored there too.
        List<Mapping<Block>> blocks = List.of(new Mapping<Block>(rl("compactor")), new Mapping<Block>(rl("badge")));
        MinecraftForge.EVENT_BUS.post(new MissingMappings<>(Block.class, blocks));
        assertSame(NVLBlockRegistry.NVLBlockCompressor, blocks.get(0).getTarget());
        assertEquals(Action.IGNORE, blocks.get(1).getAction());
    }

    @Test
    void ic2ConditionsAnswerForIc2Absent() {
        // Each condition is resolved from its type string within the nvlblocks context; with IC2
        // absent, ic2_exists must answer false and ic2_notexists true.
        JsonContext context = new JsonContext("nvlblocks");
        JsonObject exists = new JsonObject();
        exists.addProperty("type", "nvlblocks:ic2_exists");
        JsonObject notExists = new JsonObject();
        notExists.addProperty("type", "nvlblocks:ic2_notexists");

        assertFalse(CraftingHelper.getCondition(exists, context).getAsBoolean());
        assertTrue(CraftingHelper.getCondition(notExists, context).getAsBoolean());
    }

    @Test
    void syncPacketFromTheServerUpdatesTheClientTileEntity() {
        // Both worlds get the same block at the same position so that the client has a tile entity
        // for the sync to land in.
        BlockPos pos = new BlockPos(-3, 70, 12);
        Block compressor = NVLBlockRegistry.NVLBlockCompressor;
        LegacyHost.SERVER_WORLD.func_175656_a(pos, compressor.func_176223_P());
        LegacyHost.CLIENT_WORLD.func_175656_a(pos, compressor.func_176223_P());
        // The tile entities are fetched only after the block is set, because setting the block is
        // what creates them.
        TileEntity server = LegacyHost.SERVER_WORLD.func_175625_s(pos);
        TileEntity client = LegacyHost.CLIENT_WORLD.func_175625_s(pos);

        // A stack the compressor can't compress goes to its first target slot, 38, and is sent.
        ((NVLEntityBBlockCompressor) server).func_70299_a(0, new ItemStack(NVLItemRegistry.NVLItemLogo, 5));

        // Only the client copy is read here, so finding the 5 logos in slot 38 shows that the
        // server sent the change.
        ItemStack synced = ((NVLEntityBBlockCompressor) client).func_70301_a(38);
        assertSame(NVLItemRegistry.NVLItemLogo, synced.func_77973_b());
        assertEquals(5, synced.func_190916_E());
    }
}
