/*
 * Starts one ForgeHost over a temporary game folder and checks what mod startup leaves in place:
 * registry entries under the "nvlblocks" namespace, the tools creative tab, the network channel
 * and its messages, the holo sign's item-handler capability, the beacon registry read from a CSV
 * at server start, and the log file. Before the host starts, start sets the folder as a system
 * property and writes the beacon file, which is what serverStartingLoadsTheBeaconRegistry reads
 * back. Tests that join players share the one server and place their blocks at separate positions.
 * ids and set collect paths into TreeSets, so the comparisons ignore order.
 */
package hu.tornetia.nvlblocks.forge;

import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBGlobalRegistry;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBMenu;
import hu.tornetia.nvlblocks.forge.blocks.holo_sign.NVLHoloSignBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.holo_sign.NVLHoloSignMenu;
import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLNetworkMessageHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkDirection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ForgeHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class ForgeStartTest {
    @TempDir
    static Path gameDir;
    static ForgeHost host;

    /**
     * The sixteen colour names, used to build the nvl_item_et_<colour> item ids.
     */
    static final List<String> COLORS = List.of("white", "light_gray", "pink", "orange", "yellow", "lime", "light_blue", "magenta",
            "black", "gray", "red", "brown", "green", "cyan", "blue", "purple");

    @BeforeAll
    static void start() throws Exception {
        // The game folder and the beacon file are set up before ForgeHost.start, so the server
        // sees them as it starts.
        System.setProperty("stubs.gameDir", gameDir.toString());
        Files.createDirectories(gameDir.resolve("config/NVL"));
        // A single beacon entry with ';' separated fields; the test below reads back id "B", name
        // "Home" and position (1, 70, 2).
        Files.writeString(gameDir.resolve("config/NVL/GTB-Instances.csv"), "B;Home;1;70;2;Overworld\n");
        host = ForgeHost.start();
    }

    /**
     * Keeps only ids in the "nvlblocks" namespace and returns their paths in a TreeSet, which
     * compares equal to any Set with the same elements.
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
        Set<String> blocks = Set.of("nvl_block_spt", "nvl_block_xpt", "nvl_block_ett", "nvl_block_hs", "nvl_block_ac", "nvl_block_de", "nvl_block_gtb");
        assertEquals(new TreeSet<>(blocks), ids(BuiltInRegistries.BLOCK));
        // The expected items are the 7 block items, the 9 named items and the 16 coloured items,
        // so 32 in all.
        Set<String> items = set(Stream.of(blocks.stream(),
                Stream.of("nvl_item_logo", "nvl_item_dir_east", "nvl_item_dir_west", "nvl_item_dir_north", "nvl_item_dir_south",
                        "nvl_item_rotate", "nvl_item_xp_token", "nvl_item_gt", "nvl_item_et"),
                COLORS.stream().map(c -> "nvl_item_et_" + c)).flatMap(s -> s));
        assertEquals(items, ids(BuiltInRegistries.ITEM));
        // Six of the seven blocks have a block entity and a menu; nvl_block_spt has neither.
        Set<String> withEntity = Set.of("nvl_block_gtb", "nvl_block_hs", "nvl_block_xpt", "nvl_block_ac", "nvl_block_de", "nvl_block_ett");
        assertEquals(withEntity, ids(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(withEntity, ids(BuiltInRegistries.MENU));
        assertEquals(Set.of("token_properties", "gt_properties", "et_properties"), ids(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(Set.of("etp_swing"), ids(BuiltInRegistries.SOUND_EVENT));
    }

    @Test
    void toolsTabHoldsTheBlocksAndTheItemsThatOptIn() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("nvlblocks", "nvl_tools_tab"));
        // The tab's display items are turned into item paths, keeping the tab's order.
        List<String> shown = tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
        // The blocks come first, then the items that opt in; the direction markers and the logo stay out.
        List<String> blocks = List.of("nvl_block_spt", "nvl_block_xpt", "nvl_block_ett", "nvl_block_hs", "nvl_block_ac", "nvl_block_de", "nvl_block_gtb");
        assertEquals(blocks, shown.subList(0, blocks.size()));
        Set<String> expected = set(Stream.of(Stream.of("nvl_item_xp_token", "nvl_item_gt", "nvl_item_et"),
                COLORS.stream().map(c -> "nvl_item_et_" + c)).flatMap(s -> s));
        // Only the blocks' order is checked; the items after them are compared as a set.
        assertEquals(expected, new TreeSet<>(shown.subList(blocks.size(), shown.size())));
        assertEquals("nvl_item_logo", BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem()).getPath());
        // No tab from another namespace may show an nvlblocks item.
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            if (!id.getNamespace().equals("nvlblocks"))
                assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.get(id).getDisplayItems().stream()
                        .noneMatch(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getNamespace().equals("nvlblocks")), id.toString());
        }
    }

    static void use(ServerPlayer player, BlockPos pos) {
        // Simulates a right-click on the top face at the block's centre, using whatever the player
        // holds in the main hand.
        player.gameMode.useItemOn(player, player.level(), player.getItemInHand(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    static void place(ServerLevel level, BlockPos pos, NVLBlockRegistry.NVLBlockEntry entry) {
        // The entry's supplier result is cast to Block, and the block is placed in its default
        // state with neighbour updates.
        level.setBlockAndUpdate(pos, ((Block) entry.block.get()).defaultBlockState());
    }

    @Test
    void channelCarriesItsMessagesToTheirHandlers() {
        assertEquals(ResourceLocation.fromNamespaceAndPath("nvlblocks", "main"), NVLNetworkMessageHandler.INSTANCE.getName());
        assertEquals(767, NVLNetworkMessageHandler.INSTANCE.getProtocolVersion());
        // Four messages are registered, alternating to-server and to-client in registration order.
        assertEquals(List.of(NetworkDirection.PLAY_TO_SERVER, NetworkDirection.PLAY_TO_CLIENT, NetworkDirection.PLAY_TO_SERVER, NetworkDirection.PLAY_TO_CLIENT),
                NVLNetworkMessageHandler.INSTANCE.getMessages().stream().map(m -> m.direction()).toList());

        ServerPlayer alice = host.join("Alice");
        ServerLevel level = host.server.overworld();
        alice.teleportTo(0.5, 64, 2.5);

        BlockPos beacon = new BlockPos(0, 64, 0);
        place(level, beacon, NVLBlockRegistry.NVL_BLOCK_GTB);
        use(alice, beacon);
        assertInstanceOf(NVLGTBMenu.class, alice.containerMenu);
        // The client's copy of the beacon sends the name; the server copy, its client copy and the
        // global registry entry must all end up with it.
        NVLGTBBlockEntity clientBeacon = (NVLGTBBlockEntity) Minecraft.getInstance().level.getBlockEntity(beacon);
        clientBeacon.sendToServer("Base");
        NVLGTBBlockEntity serverBeacon = (NVLGTBBlockEntity) level.getBlockEntity(beacon);
        assertEquals("Base", serverBeacon.getGroupName());
        assertEquals("Base", clientBeacon.getGroupName());
        assertEquals("Base", NVLGTBGlobalRegistry.getEntryFromID(serverBeacon.getID()).name);

        BlockPos vault = new BlockPos(2, 64, 0);
        place(level, vault, NVLBlockRegistry.NVL_BLOCK_XPT);
        // Alice gets 100 XP; storing 30 for her and 20 as common XP takes 50, which leaves her a
        // total of 100 - 50 = 50.
        alice.giveExperiencePoints(100);
        use(alice, vault);
        NVLXPTBlockEntity clientVault = (NVLXPTBlockEntity) Minecraft.getInstance().level.getBlockEntity(vault);
        clientVault.sendToServer(30, 20);
        NVLXPTBlockEntity serverVault = (NVLXPTBlockEntity) level.getBlockEntity(vault);
        assertEquals(30, serverVault.getPlayerXP("Alice"));
        assertEquals(20, serverVault.getCommonXP());
        assertEquals(50, alice.totalExperience);
        assertEquals(30, clientVault.getPlayerXP("Alice"));
        assertEquals(20, clientVault.getCommonXP());

        // A message for a menu the sender does not have open is dropped: the vault's menu is closed.
        alice.closeContainer();
        // After the menu closes, the same kind of message no longer changes Alice's stored 30.
        clientVault.sendToServer(10, 0);
        assertEquals(30, serverVault.getPlayerXP("Alice"));
    }

    @Test
    void holoSignMenuTakesItsSlotsFromTheItemHandlerCapability() {
        ServerPlayer bob = host.join("Bob");
        ServerLevel level = host.server.overworld();
        bob.teleportTo(4.5, 64, 2.5);
        BlockPos sign = new BlockPos(4, 64, 0);
        place(level, sign, NVLBlockRegistry.NVL_BLOCK_HS);
        NVLHoloSignBlockEntity be = (NVLHoloSignBlockEntity) level.getBlockEntity(sign);
        // The capability is taken while the block exists, so the same LazyOptional can be checked
        // again after the block is removed.
        LazyOptional<IItemHandler> cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER);
        assertTrue(cap.isPresent());

        use(bob, sign);
        NVLHoloSignMenu menu = assertInstanceOf(NVLHoloSignMenu.class, bob.containerMenu);
        // The sign's seven slots come through the capability, then the player's 36.
        assertEquals(7 + 36, menu.slots.size());
        // Clicking a side's slot steps its state: the sign lights up.
        menu.clicked(1, 0, ClickType.PICKUP, bob);
        assertTrue(be.isProjecting());

        // Once the block is gone, so is the capability it gave out.
        level.setBlockAndUpdate(sign, Blocks.AIR.defaultBlockState());
        assertFalse(cap.isPresent());
    }

    @Test
    void serverStartingLoadsTheBeaconRegistry() {
        // This entry comes only from the CSV written in start, so finding it shows the file was
        // loaded when the server started.
        assertEquals("Home", NVLGTBGlobalRegistry.getEntryFromID("B").name);
        assertEquals(new BlockPos(1, 70, 2), NVLGTBGlobalRegistry.getEntryFromID("B").pos);
    }

    @Test
    void loggerWritesIntoTheGameFolder() throws Exception {
        // The log goes to logs/NVL/nvlblocks_C.txt under the game folder and includes the creative
        // tab registration message.
        assertTrue(Files.readString(gameDir.resolve("logs/NVL/nvlblocks_C.txt")).contains("Registering creative tab"));
    }
}
