/*
 * Drives the Forge build of the group teleport beacon and its teleporter in a host world started
 * once in a temporary game folder. It covers naming through the screen, binding between teleporter
 * and beacon, the teleport with each failure message, registry upkeep when a group moves or its
 * beacon breaks, and a group moved between dimensions. The overworld, the global registry and its
 * CSV under config/NVL are shared by all tests, so each test uses its own x positions and group
 * IDs. Results are read from a player's last message key, from block state and from the CSV.
 */
package hu.tornetia.nvlblocks.forge;

import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBBlock;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBGlobalRegistry;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBScreen;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBStates;
import hu.tornetia.nvlblocks.forge.items.NVLItemGT;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLItemRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLSoundRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ForgeHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Issue 9 on Forge: the group teleport beacon and its teleporter. */
class ForgeBeaconTest {
    /**
     * Static, so one folder serves the whole class and the registry file persists across tests.
     */
    @TempDir
    static Path gameDir;
    static ForgeHost host;
    static ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        host = ForgeWorld.start(gameDir);
        level = host.server.overworld();
    }

    /**
     * Messages are translatable components, so their key is compared, not rendered text.
     */
    static String lastKey(ServerPlayer p) {
        MutableComponent m = (MutableComponent) p.messages.get(p.messages.size() - 1);
        return m.getKey();
    }

    static NVLGTBBlockEntity beacon(BlockPos pos) {
        return (NVLGTBBlockEntity) level.getBlockEntity(pos);
    }

    /**
     * Sets the properties even for null arguments; callers here pass a real ID.
     */
    static ItemStack teleporter(String id, String name) {
        ItemStack s = new ItemStack(NVLItemRegistry.ITEM_GT.get());
        NVLItemGT.setProperties(s, new NVLItemGT.GTProperties(id, name));
        return s;
    }

    /** Names the beacon through its screen, as a player does. */
    static NVLGTBScreen nameThroughScreen(ServerPlayer p, BlockPos pos, String name) {
        // Opens the screen on the client the player is logged in as.
        ForgeWorld.use(p, pos);
        NVLGTBScreen screen = (NVLGTBScreen) Minecraft.getInstance().screen;
        GuiGraphics g = new GuiGraphics();
        // Clicking at (100, 115) focuses the name field.
        screen.mouseClicked(100, 115, 0);
        // 259 is the backspace key code; 32 presses clear a name of up to 32 characters, so the
        // method can also rename.
        for (int i = 0; i < 32; i++) screen.keyPressed(259, 0, 0);
        screen.render(g, 0, 0, 0);
        // mouseClicked returns false because Save is inactive once the empty field has been
        // rendered.
        assertFalse(screen.mouseClicked(240, 115, 0), "Save with an empty field");
        for (char c : name.toCharArray()) screen.charTyped(c, 0);
        // Rendering again makes Save active for the typed name before it is clicked.
        screen.render(g, 0, 0, 0);
        assertTrue(screen.mouseClicked(240, 115, 0));
        return screen;
    }

    @Test
    void namingThroughTheScreenRegistersAndLightsTheBeacon() throws Exception {
        BlockPos pos = new BlockPos(0, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_GTB);
        // The player the client is logged in as, so the client's screen opens for it.
        ServerPlayer p = ForgeWorld.self(host, pos);
        nameThroughScreen(p, pos, "Base");

        NVLGTBBlockEntity be = beacon(pos);
        assertEquals("Base", be.getGroupName());
        assertTrue(be.getID().endsWith(p.getName().getString()));
        // The ID is 17 leading characters followed by the player's name.
        assertEquals(17 + p.getName().getString().length(), be.getID().length());
        assertEquals(NVLGTBStates.ACTIVE, level.getBlockState(pos).getValue(NVLGTBBlock.GTB_STATE));
        // An active beacon gives off light level 10.
        assertEquals(10, level.getBlockState(pos).getBlock().getLightEmission(level.getBlockState(pos), level, pos));
        assertEquals("Base", ((NVLGTBBlockEntity) Minecraft.getInstance().level.getBlockEntity(pos)).getGroupName());
        // A CSV row reads id;name;x;y;z;dimension.
        assertTrue(Files.readString(gameDir.resolve("config/NVL/GTB-Instances.csv")).contains(be.getID() + ";Base;0;64;0;Overworld"));

        String id = be.getID();
        // Renaming keeps the ID and only updates the registry entry's name.
        nameThroughScreen(p, pos, "Home");
        assertEquals(id, beacon(pos).getID());
        assertEquals("Home", NVLGTBGlobalRegistry.getEntryFromID(id).name);
    }

    @Test
    void theTeleporterAndTheBeaconShareTheirGroup() {
        BlockPos pos = new BlockPos(20, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_GTB);
        // Bob holds an unbound teleporter; using it on an unnamed beacon only reports not_set.
        ServerPlayer p = ForgeWorld.player(host, "Bob", pos, new ItemStack(NVLItemRegistry.ITEM_GT.get()));
        ForgeWorld.use(p, pos);
        assertEquals("item.nvlblocks.gt.not_set", lastKey(p));
        assertEquals("", beacon(pos).getGroupName());

        // A bound teleporter gives the unnamed beacon its ID and name.
        p.setItemInHand(InteractionHand.MAIN_HAND, teleporter("G1", "Farm"));
        ForgeWorld.use(p, pos);
        assertEquals("item.nvlblocks.gt.block_set", lastKey(p));
        assertEquals("G1", beacon(pos).getID());
        assertEquals("Farm", beacon(pos).getGroupName());

        // A named beacon writes its group onto an unbound teleporter.
        ItemStack blank = new ItemStack(NVLItemRegistry.ITEM_GT.get());
        p.setItemInHand(InteractionHand.MAIN_HAND, blank);
        ForgeWorld.use(p, pos);
        assertEquals("item.nvlblocks.gt.item_set", lastKey(p));
        assertEquals(new NVLItemGT.GTProperties("G1", "Farm"), NVLItemGT.getProperties(blank));

        List<Component> tooltip = new ArrayList<>();
        blank.getItem().appendHoverText(blank, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals("item.nvlblocks.gt.groupFarm", tooltip.get(0).getString());
        tooltip.clear();
        // The stack argument, not the item it is called on, decides the tooltip: a fresh stack is
        // not_bound.
        blank.getItem().appendHoverText(new ItemStack(NVLItemRegistry.ITEM_GT.get()), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals("item.nvlblocks.gt.not_bound", tooltip.get(0).getString());
    }

    static String useTeleporter(ServerPlayer p, ItemStack stack) {
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Uses the item as a right-click, not aimed at a block; the outcome is read from the
        // message key.
        p.gameMode.useItem(p, p.level(), stack, InteractionHand.MAIN_HAND);
        return lastKey(p);
    }

    @Test
    void theTeleporterMovesItsUserNextToTheBeaconOrSaysWhyNot() {
        BlockPos pos = new BlockPos(40, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_GTB);
        // Carol starts 100 blocks from the beacon in the same dimension, so a success visibly
        // moves her.
        ServerPlayer p = ForgeWorld.player(host, "Carol", new BlockPos(40, 64, 100), ItemStack.EMPTY);
        // Binds the beacon to G2 as a teleporter would, which also registers its position.
        beacon(pos).setFromDevice(new NVLItemGT.GTProperties("G2", "Mine"));

        // The checks run in this order: no properties gives not_configured, then an unknown ID
        // not_exists, a null position not_active, another dimension wrong_dimension, and a
        // position without that group's beacon wrong_entity.
        assertEquals("item.nvlblocks.gt.not_configured", useTeleporter(p, new ItemStack(NVLItemRegistry.ITEM_GT.get())));
        assertEquals("item.nvlblocks.gt.not_exists", useTeleporter(p, teleporter("nope", "x")));
        NVLGTBGlobalRegistry.updateEntry("G3", "Old", null, "Overworld");
        assertEquals("item.nvlblocks.gt.not_active", useTeleporter(p, teleporter("G3", "Old")));
        NVLGTBGlobalRegistry.updateEntry("G4", "Far", pos, "The_nether");
        assertEquals("item.nvlblocks.gt.wrong_dimension", useTeleporter(p, teleporter("G4", "Far")));
        NVLGTBGlobalRegistry.updateEntry("G5", "Gone", new BlockPos(40, 64, 50), "Overworld");
        assertEquals("item.nvlblocks.gt.wrong_entity", useTeleporter(p, teleporter("G5", "Gone")));

        ItemStack stack = teleporter("G2", "Mine");
        assertEquals("item.nvlblocks.gt.teleport", useTeleporter(p, stack));
        // She lands within 3 blocks of the beacon's centre (40.5, 0.5) on x and z.
        assertTrue(Math.abs(p.getX() - 40.5) <= 3 && Math.abs(p.getZ() - 0.5) <= 3, p.position().toString());
        BlockPos at = p.blockPosition();
        assertTrue(level.getBlockState(at).isAir() && level.getBlockState(at.above()).isAir());
        // Each teleport costs 5 durability, leaves her at 10 health and plays ETP_SWING.
        assertEquals(5, stack.getDamageValue());
        assertEquals(10, p.getHealth());
        assertEquals(NVLSoundRegistry.ETP_SWING.get(), level.soundsPlayed.get(level.soundsPlayed.size() - 1));

        // Fills x −3..2, y −3..3 and z −3..2 around the beacon, all but the beacon itself, so no
        // two-high air gap is left to land in.
        for (int x = -3; x < 3; x++)
            for (int y = -3; y < 4; y++)
                for (int z = -3; z < 3; z++)
                    if (x != 0 || y != 0 || z != 0) level.setBlockAndUpdate(pos.offset(x, y, z), Blocks.STONE.defaultBlockState());
        assertEquals("item.nvlblocks.gt.no_space", useTeleporter(p, teleporter("G2", "Mine")));
    }

    @Test
    void breakingOrMovingTheEntryLeavesTheBeaconFree() {
        BlockPos pos = new BlockPos(60, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_GTB);
        beacon(pos).setFromDevice(new NVLItemGT.GTProperties("G6", "Lake"));
        // Moves G6's entry elsewhere; 42 ticks cover the beacon's periodic check, which clears its
        // group and turns it off.
        NVLGTBGlobalRegistry.updateEntry("G6", "", new BlockPos(1, 2, 3), "Overworld");
        ForgeWorld.ticks(host, 42);
        assertEquals("", beacon(pos).getGroupName());
        assertEquals(NVLGTBStates.INACTIVE, level.getBlockState(pos).getValue(NVLGTBBlock.GTB_STATE));

        // Rebinding registers the beacon's position for G6 again.
        beacon(pos).setFromDevice(new NVLItemGT.GTProperties("G6", "Lake"));
        assertEquals(pos, NVLGTBGlobalRegistry.getEntryFromID("G6").pos);
        // Destroying the bound beacon removes G6's entry entirely.
        level.destroyBlock(pos, true);
        assertNull(NVLGTBGlobalRegistry.getEntryFromID("G6"));
    }

    @Test
    void idsAreMatchedAsWrittenAndAnEntryWithoutAPlaceTurnsItsBeaconOff() throws Exception {
        BlockPos pos = new BlockPos(80, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_GTB);
        // An ID with a space and parentheses must match exactly as written for the beacon to stay
        // on.
        beacon(pos).setFromDevice(new NVLItemGT.GTProperties("Farm (2)", "Lake"));
        ForgeWorld.ticks(host, 42);
        assertEquals(NVLGTBStates.ACTIVE, level.getBlockState(pos).getValue(NVLGTBBlock.GTB_STATE));

        // Rewrites the file with G6 having no position (N;N;N) and reloads it; the next check
        // turns the beacon off.
        Files.writeString(gameDir.resolve("config/NVL/GTB-Instances.csv"), "Farm (2);Lake;N;N;N;Overworld\n");
        NVLGTBGlobalRegistry.loadData();
        ForgeWorld.ticks(host, 42);
        assertEquals(NVLGTBStates.INACTIVE, level.getBlockState(pos).getValue(NVLGTBBlock.GTB_STATE));
    }

    @Test
    void aGroupMovedToTheNetherAndBackHasOneBeacon() throws Exception {
        // p, q and r are overworld beacons; q's x y z also gets one in the nether. q in the
        // overworld belongs to the other group G10.
        BlockPos p = new BlockPos(100, 64, 0), q = new BlockPos(110, 64, 0), r = new BlockPos(120, 64, 0);
        ServerLevel nether = host.server.getLevel(Level.NETHER);
        ForgeWorld.place(host, p, NVLBlockRegistry.NVL_BLOCK_GTB);
        ForgeWorld.place(host, r, NVLBlockRegistry.NVL_BLOCK_GTB);
        ForgeWorld.place(host, q, NVLBlockRegistry.NVL_BLOCK_GTB);
        beacon(q).setFromDevice(new NVLItemGT.GTProperties("G10", "Other"));
        nether.setBlockAndUpdate(q, ((Block) NVLBlockRegistry.NVL_BLOCK_GTB.block.get()).defaultBlockState());
        // Dave's G9 teleporter names the unnamed p first. Used on the nether q, it moves the group
        // there and p goes out.
        ServerPlayer pl = ForgeWorld.player(host, "Dave", p, teleporter("G9", "Ferry"));
        ForgeWorld.use(pl, p);
        // The +0.5 and +2.5 offsets put him beside the beacon, within reach.
        pl.teleportTo(nether, q.getX() + 0.5, q.getY(), q.getZ() + 2.5, 0, 0);
        ForgeWorld.use(pl, q);
        ServerPlayer me = ForgeWorld.self(host, q);
        me.teleportTo(nether, q.getX() + 0.5, q.getY(), q.getZ() + 2.5, 0, 0);
        // The group is renamed "Raft" at the nether beacon through the screen.
        nameThroughScreen(me, q, "Raft");
        me.teleportTo(level, 0.5, 64, 2.5, 0, 0);
        pl.teleportTo(level, r.getX() + 0.5, r.getY(), r.getZ() + 2.5, 0, 0);
        // The teleporter moves G9 to r; the ticks let the other beacons see it has left.
        ForgeWorld.use(pl, r);
        ForgeWorld.ticks(host, 42);

        // Exactly one G9 row remains, at r, with the screen's name "Raft" rather than the
        // teleporter's "Ferry".
        assertEquals(List.of("G9;Raft;120;64;0;Overworld"), Files.readAllLines(gameDir.resolve("config/NVL/GTB-Instances.csv")).stream().filter(l -> l.startsWith("G9;")).toList());
        assertEquals(NVLGTBStates.INACTIVE, nether.getBlockState(q).getValue(NVLGTBBlock.GTB_STATE));
        assertEquals(NVLGTBStates.INACTIVE, level.getBlockState(p).getValue(NVLGTBBlock.GTB_STATE));
        // Another group's beacon at Q's x y z in the overworld stays on.
        assertEquals(NVLGTBStates.ACTIVE, level.getBlockState(q).getValue(NVLGTBBlock.GTB_STATE));
        // Starting 100 blocks from r, the teleport must land beside r.
        pl.teleportTo(level, 120.5, 64, 100.5, 0, 0);
        assertEquals("item.nvlblocks.gt.teleport", useTeleporter(pl, teleporter("G9", "Ferry")));
        assertTrue(Math.abs(pl.getX() - 120.5) <= 3 && Math.abs(pl.getZ() - 0.5) <= 3, pl.position().toString());
        // From the nether the group is now in another dimension, so the teleport is refused.
        pl.teleportTo(nether, q.getX() + 0.5, q.getY(), q.getZ() + 2.5, 0, 0);
        assertEquals("item.nvlblocks.gt.wrong_dimension", useTeleporter(pl, teleporter("G9", "Ferry")));
    }
}
