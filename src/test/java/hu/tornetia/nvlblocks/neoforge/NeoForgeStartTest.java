/*
 * Starts one NeoForge host in a temporary game folder and checks what the mod sets up at start.
 * The checks cover registry entries, the creative tab, network payloads in both directions, the
 * beacon registry loaded from a CSV written beforehand, and the log file. BLOCKS lists the
 * expected block ids, WITH_ENTITY the subset that also has block entity types and menus, and
 * COLORS the sixteen coloured variants of the et item. All tests share the host and the folder.
 */
package hu.tornetia.nvlblocks.neoforge;

import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBGlobalRegistry;
import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.xp_vault.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.NeoForgeHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class NeoForgeStartTest {
    @TempDir
    static Path gameDir;
    static NeoForgeHost host;

    static final Set<String> BLOCKS = Set.of("nvl_block_spt", "nvl_block_xpt", "nvl_block_ett", "nvl_block_hs", "nvl_block_ac", "nvl_block_de", "nvl_block_gtb");
    static final Set<String> WITH_ENTITY = Set.of("nvl_block_xpt", "nvl_block_ett", "nvl_block_hs", "nvl_block_ac", "nvl_block_de", "nvl_block_gtb");

    static final List<String> COLORS = List.of("white", "light_gray", "pink", "orange", "yellow", "lime", "light_blue", "magenta",
            "black", "gray", "red", "brown", "green", "cyan", "blue", "purple");

    @BeforeAll
    static void start() throws Exception {
        // The CSV must exist before the host starts, so that server start loads the B entry that
        // serverStartingLoadsTheBeaconRegistry reads.
        Files.createDirectories(gameDir.resolve("config/NVL"));
        Files.writeString(gameDir.resolve("config/NVL/GTB-Instances.csv"), "B;Home;1;70;2;Overworld\n");
        host = NeoForgeWorld.start(gameDir);
    }

    /**
     * Keeps only ids in the nvlblocks namespace and drops the namespace, so entries from vanilla
     * or other mods never affect the comparison.
     */
    static Set<String> ids(Registry<?> r) {
        return r.keySet().stream().filter(id -> id.getNamespace().equals("nvlblocks")).map(ResourceLocation::getPath)
                .collect(Collectors.toCollection(TreeSet::new));
    }

    static Set<String> set(Stream<String> s) {
        return s.collect(Collectors.toCollection(TreeSet::new));
    }

    @Test
    void registriesHoldWhatTheModNames() {
        assertEquals(new TreeSet<>(BLOCKS), ids(BuiltInRegistries.BLOCK));
        // Every block also has an item of the same name, joined here with the standalone items and
        // the sixteen coloured et items.
        Set<String> items = set(Stream.of(BLOCKS.stream(),
                Stream.of("nvl_item_logo", "nvl_item_dir_east", "nvl_item_dir_west", "nvl_item_dir_north", "nvl_item_dir_south",
                        "nvl_item_rotate", "nvl_item_xp_token", "nvl_item_gt", "nvl_item_et"),
                COLORS.stream().map(c -> "nvl_item_et_" + c)).flatMap(s -> s));
        assertEquals(items, ids(BuiltInRegistries.ITEM));
        assertEquals(new TreeSet<>(WITH_ENTITY), ids(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        // Each block entity type must have a menu registered under the same name.
        assertEquals(new TreeSet<>(WITH_ENTITY), ids(BuiltInRegistries.MENU));
        assertEquals(Set.of("token_properties", "gt_properties", "et_properties"), ids(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(Set.of("etp_swing"), ids(BuiltInRegistries.SOUND_EVENT));
    }

    @Test
    void toolsTabHoldsTheBlocksAndTheItemsThatOptIn() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("nvlblocks", "nvl_tools_tab"));
        // The tab must show only the blocks, the xp token, gt, et and the coloured ets; logo, the
        // direction items and rotate are registered but left out, with logo serving as the tab's
        // icon.
        Set<String> shown = set(tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()));
        Set<String> expected = set(Stream.of(BLOCKS.stream(), Stream.of("nvl_item_xp_token", "nvl_item_gt", "nvl_item_et"),
                COLORS.stream().map(c -> "nvl_item_et_" + c)).flatMap(s -> s));
        assertEquals(expected, shown);
        assertEquals("nvl_item_logo", BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem()).getPath());
        // No tab from another namespace may show any nvlblocks item.
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            if (!id.getNamespace().equals("nvlblocks"))
                assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.get(id).getDisplayItems().stream()
                        .noneMatch(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getNamespace().equals("nvlblocks")), id.toString());
        }
    }

    @Test
    void payloadsReachTheirHandlersBothWays() {
        // The to_server ids are looked up with false and the to_client ids with true; all four
        // must report version 767.
        for (String id : List.of("gtb_to_server", "xpt_to_server"))
            assertEquals("767", PacketDistributor.registration(false, ResourceLocation.fromNamespaceAndPath("nvlblocks", id)).version());
        for (String id : List.of("gtb_to_client", "xpt_to_client"))
            assertEquals("767", PacketDistributor.registration(true, ResourceLocation.fromNamespaceAndPath("nvlblocks", id)).version());

        ServerLevel level = host.server.overworld();
        BlockPos beacon = new BlockPos(0, 64, 0);
        ServerPlayer alice = NeoForgeWorld.player(host, "Alice", beacon, ItemStack.EMPTY);
        NeoForgeWorld.place(host, beacon, NVLBlockRegistry.NVL_BLOCK_GTB);
        NeoForgeWorld.use(alice, beacon);
        assertInstanceOf(NVLGTBMenu.class, alice.containerMenu);
        NVLGTBBlockEntity clientBeacon = (NVLGTBBlockEntity) Minecraft.getInstance().level.getBlockEntity(beacon);
        // sendToServer is called on the client copy of the beacon; the name must then be set on
        // the server's block entity and also come back to the client copy.
        clientBeacon.sendToServer("Base");
        assertEquals("Base", ((NVLGTBBlockEntity) level.getBlockEntity(beacon)).getGroupName());
        assertEquals("Base", clientBeacon.getGroupName());

        BlockPos vault = new BlockPos(2, 64, 0);
        NeoForgeWorld.place(host, vault, NVLBlockRegistry.NVL_BLOCK_XPT);
        // Alice starts with 100 points; asking the vault for 30 personal and 20 common takes 50
        // from her, and both copies of the vault must then show 30 for Alice and 20 common.
        alice.giveExperiencePoints(100);
        NeoForgeWorld.use(alice, vault);
        NVLXPTBlockEntity clientVault = (NVLXPTBlockEntity) Minecraft.getInstance().level.getBlockEntity(vault);
        clientVault.sendToServer(30, 20);
        NVLXPTBlockEntity serverVault = (NVLXPTBlockEntity) level.getBlockEntity(vault);
        assertEquals(30, serverVault.getPlayerXP("Alice"));
        assertEquals(20, serverVault.getCommonXP());
        assertEquals(50, alice.totalExperience);
        assertEquals(30, clientVault.getPlayerXP("Alice"));
        assertEquals(20, clientVault.getCommonXP());
    }

    @Test
    void serverStartingLoadsTheBeaconRegistry() {
        assertEquals("Home", NVLGTBGlobalRegistry.getEntryFromID("B").name);
        assertEquals(new BlockPos(1, 70, 2), NVLGTBGlobalRegistry.getEntryFromID("B").pos);
    }

    @Test
    void loggerWritesIntoTheGameFolder() throws Exception {
        // The log file lives under logs/NVL in the game folder and must already hold a line
        // written while the host started.
        assertTrue(Files.readString(gameDir.resolve("logs/NVL/nvlblocks_CL.txt")).contains("Registering creative tab"));
    }
}
