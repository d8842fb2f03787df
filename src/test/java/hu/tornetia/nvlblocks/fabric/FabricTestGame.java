package hu.tornetia.nvlblocks.fabric;

import java.nio.file.Files;
import java.nio.file.Path;

import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLBlockPosPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2378;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3929;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.class_9062;

import standin.FabricHost;

/** Starts the Fabric program once per test run, as the host does, in a fresh game folder. */
final class FabricTestGame {
    static final class_2874 OVERWORLD = new class_2874(class_2960.method_60655("minecraft", "overworld"));
    static Path gameDir;

    static synchronized Path start() throws Exception {
        if (gameDir == null) gameDir = Files.createTempDirectory("nvl-fabric");
        // Other programs' tests point the game folder elsewhere; the program reads it on each use.
        System.setProperty("stubs.gameDir", gameDir.toString());
        System.setProperty("stubs.fabric.env", "CLIENT");
        FabricHost.start();
        return gameDir;
    }

    /** An item of the game the mod doesn't name, registered as the game would. */
    static class_1792 item(String name, int maxCount) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name),
                new class_1792(new class_1792.class_1793().method_7889(maxCount)));
    }

    /** Places the block and has the player use it with the stack in hand; returns the menu it opened. */
    static class_1703 open(class_1657 player, class_2338 pos, class_2248 block, class_1799 inHand) {
        player.method_37908().method_8652(pos, block.method_9564(), 3);
        use(player, player.method_37908(), pos, inHand);
        return player.field_7512;
    }

    /** Clicks the menu's slot carrying the stack; returns what the mouse carries then. */
    static class_1799 click(class_1703 menu, class_1657 player, int slot, class_1799 carried) {
        menu.method_34254(carried);
        menu.method_7593(slot, 0, class_1713.field_7790, player);
        return menu.method_34255();
    }

    /** A client in this process, playing as the player and seeing its own world. */
    static class_1937 connectClient(class_3222 player) {
        class_1937 clientWorld = new class_1937(true, OVERWORLD);
        class_310.method_1551().field_1687 = clientWorld;
        ClientPlayNetworking.connect(player);
        return clientWorld;
    }

    /** The block placed at pos in the server's world and the client's; returns the server's block entity. */
    static class_2586 placeOnBothSides(class_1937 world, class_1937 clientWorld, class_2338 pos, class_2248 block) {
        clientWorld.method_8652(pos, block.method_9564(), 3);
        world.method_8652(pos, block.method_9564(), 3);
        return world.method_8321(pos);
    }

    /** The client builds the screen handler from the opening data, and its screen, as the game does. */
    @SuppressWarnings("unchecked")
    static class_437 clientScreen(ExtendedScreenHandlerType<?, NVLBlockPosPayload> type, class_1937 clientWorld, class_2338 pos) {
        class_1657 clientPlayer = new class_1657(clientWorld, "Steve") { };
        class_1703 handler = type.create(1, clientPlayer.method_31548(), new NVLBlockPosPayload(pos));
        var provider = (class_3929.class_3930<class_1703, class_437>) class_3929.PROVIDERS.get(type);
        class_437 screen = provider.create(handler, clientPlayer.method_31548(), class_2561.method_43473());
        screen.method_25423(class_310.method_1551(), 427, 240);
        return screen;
    }

    /** The player uses the block at pos with the stack put in their main hand. */
    static class_9062 use(class_1657 player, class_1937 world, class_2338 pos, class_1799 inHand) {
        player.method_6122(class_1268.field_5808, inHand);
        return world.method_8320(pos).method_55780(inHand, world, player, class_1268.field_5808, new class_3965(pos));
    }
}
