package hu.tornetia.nvlblocks.fabric;

import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBBlock;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBStates;
import hu.tornetia.nvlblocks.fabric.network.NVLXPTMessageToClient;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NVLNetworkAndLogTest {
    static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        gameDir = FabricTestGame.start();
    }

    @Test
    void beaconNameGoesToTheServerAndBackToTheClients() throws Exception {
        class_2874 overworld = new class_2874(class_2960.method_60655("minecraft", "overworld"));
        class_3218 world = new class_3218(new MinecraftServer(), overworld);
        class_3222 player = new class_3222(world, "Steve");
        class_1937 clientWorld = new class_1937(true, overworld);
        class_310.method_1551().field_1687 = clientWorld;
        ClientPlayNetworking.connect(player);
        class_2338 pos = new class_2338(5, 64, -2);
        world.method_8652(pos, NVLBlockRegistry.NVL_Block_GTB.method_9564(), 3);
        clientWorld.method_8652(pos, NVLBlockRegistry.NVL_Block_GTB.method_9564(), 3);
        NVLGTBBlockEntity serverBeacon = (NVLGTBBlockEntity) world.method_8321(pos);
        NVLGTBBlockEntity clientBeacon = (NVLGTBBlockEntity) clientWorld.method_8321(pos);

        // The beacon's screen sends the typed name; the server names the beacon and tells the clients.
        clientBeacon.sendToServer("Base");

        assertEquals("Base", serverBeacon.getGroupName());
        assertTrue(serverBeacon.getID().endsWith("Steve"));
        assertEquals(NVLGTBStates.ACTIVE, world.method_8320(pos).method_11654(NVLGTBBlock.GTB_STATE));
        assertEquals(List.of(serverBeacon.getID() + ";Base;5;64;-2;Overworld"),
                Files.readAllLines(gameDir.resolve("config/NVL/GTB-Instances.csv")));
        assertTrue(clientBeacon.isUpdated());
        assertEquals("Base", clientBeacon.getGroupName());

        assertTrue(PayloadTypeRegistry.playS2C().contains(NVLXPTMessageToClient.XPT_TO_CLIENT));
        assertTrue(ClientPlayNetworking.hasReceiver(NVLXPTMessageToClient.XPT_TO_CLIENT));
        ServerPlayNetworking.send(player, new NVLXPTMessageToClient(pos, "12", 34L));
    }

    @Test
    void loggerWritesLogsNVLInTheGameFolderBySide() throws Exception {
        Path client = gameDir.resolve("logs/NVL/nvlblocks_C.txt");
        assertTrue(Files.readAllLines(client).stream().anyMatch(l ->
                l.matches("\\[\\d{4}\\.\\d\\d\\.\\d\\d, \\d\\d:\\d\\d:\\d\\d\\.\\d{3}] TabRegistry: Registering Item Group")));

        System.setProperty("stubs.fabric.env", "SERVER");
        try {
            NVLConfig.nvlLogger.logLine("Test", "on the server");
        } finally {
            System.setProperty("stubs.fabric.env", "CLIENT");
        }
        assertTrue(Files.readAllLines(gameDir.resolve("logs/NVL/nvlblocks_S.txt")).getLast().endsWith("] Test: on the server"));
        assertTrue(Files.readAllLines(client).stream().noneMatch(l -> l.contains("on the server")));
    }
}
