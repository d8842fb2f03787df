package hu.tornetia.nvlblocks.fabric;

import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBBlock;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBGlobalRegistry;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBScreen;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBStates;
import hu.tornetia.nvlblocks.fabric.items.NVLItemGT;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockScreenHandlerRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLItemRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_4185;
import net.minecraft.class_5250;
import net.minecraft.class_7529;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The group teleport beacon is named from its screen, binds teleporters and is teleported to. */
class NVLGroupTeleportTest {
    static Path csv;
    static class_3218 world, nether;
    static class_3222 player;
    static class_1937 clientWorld;

    @BeforeAll
    static void start() throws Exception {
        csv = FabricTestGame.start().resolve("config/NVL/GTB-Instances.csv");
        // Entries a former run saved, one spoilt; the registry reads them when first used.
        Files.createDirectories(csv.getParent());
        Files.write(csv, List.of("OLD;Old;100;64;100;Overworld", "BAD;Bad;x;64;0;Overworld", "LOST;Lost;N;N;N;Overworld", "FAR;Far;0;64;0;The_nether"));
        MinecraftServer server = new MinecraftServer();
        world = new class_3218(server, FabricTestGame.OVERWORLD);
        nether = new class_3218(server, new class_2874(class_2960.method_60655("minecraft", "the_nether")));
        player = new class_3222(world, "Steve");
        clientWorld = FabricTestGame.connectClient(player);
    }

    static NVLGTBBlockEntity beacon(class_2338 pos) {
        return (NVLGTBBlockEntity) FabricTestGame.placeOnBothSides(world, clientWorld, pos, NVLBlockRegistry.NVL_Block_GTB);
    }

    /** Names the beacon as its screen would; IDs are made from the millisecond, so one at a time. */
    static NVLGTBBlockEntity named(class_2338 pos, String name) throws InterruptedException {
        NVLGTBBlockEntity be = beacon(pos);
        Thread.sleep(2);
        be.sentFromClient(player, name);
        return be;
    }

    static String lastMessage() {
        return ((class_5250) player.messages.getLast()).key();
    }

    static class_1799 teleporter(String id, String name) {
        class_1799 gt = new class_1799(NVLItemRegistry.Item_gt);
        if (id != null) NVLItemGT.setProperties(gt, new NVLItemGT.GTProperties(id, name));
        return gt;
    }

    /** The player uses the teleporter in the main hand; returns whether it worked. */
    static boolean teleport(class_1799 gt) {
        player.method_6122(class_1268.field_5808, gt);
        return gt.method_7909().method_7836(player.method_37908(), player, class_1268.field_5808).result() == class_1269.field_5811;
    }

    @Test
    void namingFromTheScreenReachesTheServerTheRegistryAndTheClients() throws Exception {
        class_2338 pos = new class_2338(5, 64, -2);
        NVLGTBBlockEntity server = beacon(pos);
        FabricTestGame.use(player, world, pos, new class_1799(class_2246.field_10085.method_8389()));
        assertNotNull(player.field_7512);

        NVLGTBScreen screen = (NVLGTBScreen) FabricTestGame.clientScreen(NVLBlockScreenHandlerRegistry.Screen_GTB, clientWorld, pos);
        class_4185 save = (class_4185) screen.children.get(0);
        class_7529 name = (class_7529) screen.children.get(1);

        // With the field empty, Save stays inactive and pressing it sends nothing.
        screen.method_25394(new class_332(), 0, 0, 0);
        assertFalse(save.field_22763);
        save.method_25306();
        assertEquals("", server.getID());

        screen.method_25395(name);
        for (char c : "Base;".toCharArray()) screen.method_25400(c, 0);
        screen.method_25404(257, 0, 0);
        screen.method_25400('1', 0);
        screen.method_25394(new class_332(), 0, 0, 0);
        save.method_25306();
        assertTrue(screen.closed);

        assertTrue(server.getID().matches("\\d{17}Steve"), server.getID());
        assertEquals("Base;\n1", server.getGroupName());
        assertEquals(NVLGTBStates.ACTIVE, world.method_8320(pos).method_11654(NVLGTBBlock.GTB_STATE));
        assertEquals(10, world.method_8320(pos).method_26213());
        // The field separator and the line break in a new group's name are stored as ':' and ' ',
        // so the line reads back.
        assertTrue(Files.readAllLines(csv).contains(server.getID() + ";Base: 1;5;64;-2;Overworld"));
        NVLGTBBlockEntity client = (NVLGTBBlockEntity) clientWorld.method_8321(pos);
        assertTrue(client.isUpdated());
        assertEquals("Base;\n1", client.getGroupName());
    }

    @Test
    void aTeleporterBindsABeaconOrIsBoundByIt() throws Exception {
        NVLGTBBlockEntity first = named(new class_2338(20, 64, 0), "Home");
        String id = first.getID();
        NVLGTBBlockEntity second = beacon(new class_2338(30, 64, 0));

        FabricTestGame.use(player, world, new class_2338(30, 64, 0), teleporter(null, null));
        assertEquals("item.nvlblocks.gt.not_set", lastMessage());
        assertEquals("", second.getGroupName());

        // A bound teleporter names the unnamed beacon; the group moves there and the old one goes out.
        class_1799 bound = teleporter(id, "Renamed");
        FabricTestGame.use(player, world, new class_2338(30, 64, 0), bound);
        assertEquals("item.nvlblocks.gt.block_set", lastMessage());
        assertEquals(List.of(id, "Home"), List.of(second.getID(), second.getGroupName()));
        assertEquals("Home", NVLItemGT.getProperties(bound).groupName());
        assertEquals(NVLGTBStates.INACTIVE, world.method_8320(new class_2338(20, 64, 0)).method_11654(NVLGTBBlock.GTB_STATE));

        // A named beacon writes its group onto any teleporter.
        class_1799 fresh = teleporter(null, null);
        FabricTestGame.use(player, world, new class_2338(30, 64, 0), fresh);
        assertEquals("item.nvlblocks.gt.item_set", lastMessage());
        assertEquals(new NVLItemGT.GTProperties(second.getID(), "Home"), NVLItemGT.getProperties(fresh));

        List<class_2561> tooltip = new ArrayList<>();
        fresh.method_7909().method_7851(fresh, null, tooltip, null);
        teleporter(null, null).method_7909().method_7851(teleporter(null, null), null, tooltip, null);
        assertEquals(List.of("item.nvlblocks.gt.groupHome", "item.nvlblocks.gt.not_bound"), tooltip.stream().map(class_2561::getString).toList());
    }

    @Test
    void teleportingMovesThePlayerNextToTheBeaconAndEachFailureSaysWhy() throws Exception {
        NVLGTBBlockEntity target = named(new class_2338(-40, 70, 40), "Camp");
        player.setPosition(500, 64, 500, 30, 10);
        class_1799 gt = teleporter(target.getID(), "Camp");

        assertTrue(teleport(gt));
        assertEquals("item.nvlblocks.spt.teleport", lastMessage());
        class_2338 at = new class_2338((int) player.method_23317(), (int) player.method_23318(), (int) player.method_23321());
        assertEquals(player.method_23317(), at.method_10263());
        // Within -3..+2 of the beacon on each axis.
        assertTrue(List.of(at.method_10263() + 40, at.method_10264() - 70, at.method_10260() - 40).stream().allMatch(d -> d >= -3 && d <= 2), at.toString());
        assertTrue(world.method_8320(at).method_26215() && world.method_8320(new class_2338(at.method_10263(), at.method_10264() + 1, at.method_10260())).method_26215());
        assertEquals(30f, player.method_36454());
        assertEquals(5, gt.method_7919());
        assertEquals(10f, player.method_6032());

        // The failures, in the order the teleporter checks them.
        List<String> said = new ArrayList<>();
        for (class_1799 t : List.of(teleporter(null, null), teleporter("NONE", "x"), teleporter("LOST", "Lost"), teleporter("FAR", "Far"), teleporter("OLD", "Old"))) {
            assertFalse(teleport(t));
            said.add(lastMessage());
        }
        assertEquals(List.of("item.nvlblocks.gt.not_configured", "item.nvlblocks.gt.not_exists", "item.nvlblocks.gt.not_active",
                "item.nvlblocks.gt.wrong_dimension", "item.nvlblocks.gt.wrong_entity"), said);
        for (int x = -43; x < -37; x++)
            for (int y = 67; y < 73; y++)
                for (int z = 37; z < 43; z++)
                    if (x != -40 || y != 70 || z != 40) world.method_8652(new class_2338(x, y, z), class_2246.field_10085.method_9564(), 3);
        assertFalse(teleport(gt));
        assertEquals("item.nvlblocks.gt.no_space", lastMessage());
    }

    @Test
    void theRegistryFileFollowsEachChangeAndAMovedGroupSwitchesItsOldBeaconOff() throws Exception {
        class_2338 pos = new class_2338(60, 64, 0);
        NVLGTBBlockEntity beacon = named(pos, "Mine");
        String id = beacon.getID();
        // What a former run saved was read back first, past the spoilt line, which alone is
        // dropped, and is written out again with each change.
        assertTrue(Files.readAllLines(csv).containsAll(List.of("OLD;Old;100;64;100;Overworld", "FAR;Far;0;64;0;The_nether", id + ";Mine;60;64;0;Overworld")));
        assertTrue(Files.readAllLines(csv).stream().noneMatch(l -> l.startsWith("BAD;")));

        // The group moves to another beacon elsewhere: this one goes out on its next check.
        NVLGTBGlobalRegistry.updateEntry(id, "", new class_2338(0, 64, 0), "The_nether");
        for (int i = 0; i < 41; i++) world.tick();
        assertEquals(NVLGTBStates.ACTIVE, world.method_8320(pos).method_11654(NVLGTBBlock.GTB_STATE));
        world.tick();
        assertEquals(NVLGTBStates.INACTIVE, world.method_8320(pos).method_11654(NVLGTBBlock.GTB_STATE));
        assertEquals("", beacon.getID());

        // Breaking a named beacon keeps its group but removes its position.
        class_2338 other = new class_2338(70, 64, 0);
        String goneId = named(other, "Gone").getID();
        NVLBlockRegistry.NVL_Block_GTB.method_9576(world, other, world.method_8320(other), player);
        assertTrue(Files.readAllLines(csv).contains(goneId + ";Gone;N;N;N;Overworld"));
    }

    @Test
    void aGroupMovedOutOfTheNetherLeavesTheBeaconsHereAloneAndKeepsItsNewBeaconWhenTheOldIsBroken() throws Exception {
        class_2338 pos = new class_2338(80, 64, 0), next = new class_2338(90, 64, 0);
        NVLGTBBlockEntity here = named(pos, "Here");
        nether.method_8652(pos, NVLBlockRegistry.NVL_Block_GTB.method_9564(), 3);
        NVLGTBBlockEntity old = (NVLGTBBlockEntity) nether.method_8321(pos);
        Thread.sleep(2);
        old.sentFromClient(player, "Trip");
        String id = old.getID();

        // The group moves to an overworld beacon: the beacon of another group at the same x y z stays on.
        beacon(next);
        FabricTestGame.use(player, world, next, teleporter(id, "Trip"));
        assertEquals(NVLGTBStates.ACTIVE, world.method_8320(pos).method_11654(NVLGTBBlock.GTB_STATE));
        assertFalse(here.getID().isEmpty());

        // Its old beacon is broken before its next check: the group stays at the new one.
        NVLBlockRegistry.NVL_Block_GTB.method_9576(nether, pos, nether.method_8320(pos), player);
        assertTrue(teleport(teleporter(id, "Trip")));
    }
}
