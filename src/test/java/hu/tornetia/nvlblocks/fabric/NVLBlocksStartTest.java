/*
 * Checks the Fabric build after start. Each block, block item, block-entity type, item, sound and
 * data component must resolve under nvlblocks to the same object the registry classes hold. Each
 * screen-handler type must rebuild on the client from a block-position payload with the expected
 * handler, slot count and screen. The item group must be registered exactly once and list its
 * items in a fixed order. FabricTestGame.start runs once in @BeforeAll, so all three tests share
 * one started program and its static registries. The second test builds its own worlds and
 * players.
 */
package hu.tornetia.nvlblocks.fabric;

import hu.tornetia.nvlblocks.fabric.blocks.automated_compacter.NVLACBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.automated_compacter.NVLACScreen;
import hu.tornetia.nvlblocks.fabric.blocks.automated_compacter.NVLACScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.dye_extractor.NVLDEBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.dye_extractor.NVLDEScreen;
import hu.tornetia.nvlblocks.fabric.blocks.dye_extractor.NVLDEScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table.NVLETTBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table.NVLETTScreen;
import hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table.NVLETTScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBScreen;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSBlockEntityRenderer;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSScreen;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTScreen;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTScreenHandler;
import hu.tornetia.nvlblocks.fabric.components.NVLItemGroup;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLBlockPosPayload;
import hu.tornetia.nvlblocks.fabric.items.NVLItemET;
import hu.tornetia.nvlblocks.fabric.items.NVLItemGT;
import hu.tornetia.nvlblocks.fabric.items.NVLItemLogo;
import hu.tornetia.nvlblocks.fabric.items.NVLItemXPToken;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockScreenHandlerRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLDataComponentsRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLItemRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLSoundRegistry;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3929;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The program started from fabric.mod.json's entrypoints registers everything its classes name. */
class NVLBlocksStartTest {
    /**
     * The dimension type given to the client and server worlds that the second test builds.
     */
    static final class_2874 OVERWORLD = new class_2874(class_2960.method_60655("minecraft", "overworld"));

    @BeforeAll
    static void start() throws Exception {
        // start creates the game folder only on its first call and sets the properties again each
        // time, so other test classes calling it reuse the same folder.
        FabricTestGame.start();
    }

    private static <T> T entry(class_2378<T> registry, String path) {
        // Looks up nvlblocks:path. Callers then compare with assertSame, so a match means the very
        // same instance, not an equal one.
        T e = registry.method_10223(class_2960.method_60655("nvlblocks", path));
        // The message names both the registry and the id, so a missing registration can be found
        // without reading the test.
        assertNotNull(e, registry + " lacks nvlblocks:" + path);
        return e;
    }

    @Test
    void registriesHoldEveryBlockItemTypeComponentAndSound() {
        // nvl_block_spt is checked only through its block item. It is left out of the maps below,
        // so no block-entity type is looked up for it.
        assertSame(NVLBlockRegistry.NVL_Block_SPT, ((class_1747) entry(class_7923.field_41178, "nvl_block_spt")).method_7711());
        // Map.of iterates in no fixed order, so each check in the loop must stand on its own.
        Map<String, class_2248> blocks = Map.of("nvl_block_xpt", NVLBlockRegistry.NVL_Block_XPT, "nvl_block_ett", NVLBlockRegistry.NVL_Block_ETT,
                "nvl_block_hs", NVLBlockRegistry.NVL_Block_HS, "nvl_block_ac", NVLBlockRegistry.NVL_Block_AC,
                "nvl_block_de", NVLBlockRegistry.NVL_Block_DE, "nvl_block_gtb", NVLBlockRegistry.NVL_Block_GTB);
        // Keyed by block instance, so the loop finds the expected block-entity class from the
        // block it is checking.
        Map<class_2248, Class<?>> entities = Map.of(NVLBlockRegistry.NVL_Block_XPT, NVLXPTBlockEntity.class, NVLBlockRegistry.NVL_Block_ETT, NVLETTBlockEntity.class,
                NVLBlockRegistry.NVL_Block_HS, NVLHSBlockEntity.class, NVLBlockRegistry.NVL_Block_AC, NVLACBlockEntity.class,
                NVLBlockRegistry.NVL_Block_DE, NVLDEBlockEntity.class, NVLBlockRegistry.NVL_Block_GTB, NVLGTBBlockEntity.class);
        blocks.forEach((path, block) -> {
            assertSame(block, entry(class_7923.field_41175, path));
            // The block item registered under the same path must return this exact block.
            assertSame(block, ((class_1747) entry(class_7923.field_41178, path)).method_7711());
            var type = entry(class_7923.field_41181, path);
            // The type registered under the block's path must build an entity of the expected
            // class for that block's state.
            class_2586 be = type.method_11032(new class_2338(0, 64, 0), block.method_9564());
            assertInstanceOf(entities.get(block), be);
            // The entity must report the very type that built it.
            assertSame(type, be.getType());
        });
        // BE_HS is compared directly with the registry entry, which ties the registry field itself
        // to the registered type.
        assertSame(NVLBlockEntityRegistry.BE_HS, entry(class_7923.field_41181, "nvl_block_hs"));

        // ITEM_DIR_ROTATE is stored under "nvl_item_rotate", a path unlike the field name, so this
        // map is what ties the two.
        Map<String, class_1792> items = Map.of("nvl_item_logo", NVLItemRegistry.ITEM_LOGO,
                "nvl_item_dir_east", NVLItemRegistry.ITEM_DIR_EAST, "nvl_item_dir_west", NVLItemRegistry.ITEM_DIR_WEST,
                "nvl_item_dir_north", NVLItemRegistry.ITEM_DIR_NORTH, "nvl_item_dir_south", NVLItemRegistry.ITEM_DIR_SOUTH,
                "nvl_item_rotate", NVLItemRegistry.ITEM_DIR_ROTATE, "nvl_item_xp_token", NVLItemRegistry.Item_xp_token,
                "nvl_item_gt", NVLItemRegistry.Item_gt);
        items.forEach((path, item) -> assertSame(item, entry(class_7923.field_41178, path)));
        // Checking the size together with both ends fixes the list order: the plain card first and
        // the purple card last.
        assertEquals(17, NVLItemRegistry.ET_ITEMS.size());
        assertSame(NVLItemRegistry.ET_ITEMS.getFirst(), entry(class_7923.field_41178, "nvl_item_et"));
        assertSame(NVLItemRegistry.ET_ITEMS.getLast(), entry(class_7923.field_41178, "nvl_item_et_purple"));
        NVLItemRegistry.ET_ITEMS.forEach(et -> assertInstanceOf(NVLItemET.class, et));
        assertInstanceOf(NVLItemLogo.class, NVLItemRegistry.ITEM_DIR_ROTATE);
        assertInstanceOf(NVLItemXPToken.class, NVLItemRegistry.Item_xp_token);
        assertInstanceOf(NVLItemGT.class, NVLItemRegistry.Item_gt);

        // The sound holder must be the registry entry, and its id must equal the registry path in
        // the nvlblocks namespace.
        assertSame(NVLSoundRegistry.ETP_SWING, entry(class_7923.field_41172, "etp_swing"));
        assertEquals(class_2960.method_60655("nvlblocks", "etp_swing"), NVLSoundRegistry.ETP_SWING.id());

        // Each data component is registered under its own path in class_7923.field_49658.
        assertSame(NVLDataComponentsRegistry.TOKEN_PROPERTIES, entry(class_7923.field_49658, "token_properties"));
        assertSame(NVLDataComponentsRegistry.GT_PROPERTIES, entry(class_7923.field_49658, "gt_properties"));
        assertSame(NVLDataComponentsRegistry.ET_PROPERTIES, entry(class_7923.field_49658, "et_properties"));
        // The item's data is saved through the registered component's codec and read back.
        class_1799 gt = new class_1799(NVLItemRegistry.Item_gt);
        NVLItemGT.setProperties(gt, new NVLItemGT.GTProperties("20250101Steve", "Base"));
        // The saved tag nests the component under "components", keyed by nvlblocks:gt_properties.
        class_2487 saved = (class_2487) gt.method_57376(null, new class_2487());
        // The map keys show the codec's field names, id and group_name, which must stay stable or
        // saved items lose their data.
        assertEquals(Map.of("id", "20250101Steve", "group_name", "Base"),
                ((Map<?, ?>) saved.get("components")).get("nvlblocks:gt_properties"));
        // Reading back gives an equal record, so the codec writes and reads the same field names.
        assertEquals(new NVLItemGT.GTProperties("20250101Steve", "Base"),
                NVLItemGT.getProperties(class_1799.method_57360(null, saved).orElseThrow()));
    }

    @Test
    void clientBuildsEachHandlerFromTheOpeningDataAndItsScreen() {
        // One position serves every block. Each iteration sets a new block there in the client
        // world before building the handler.
        class_2338 pos = new class_2338(3, 64, 3);
        class_1937 clientWorld = new class_1937(true, OVERWORLD);
        // The server player supplies only the screen title, through method_5477.
        class_3222 player = new class_3222(new class_3218(new MinecraftServer(), OVERWORLD), "Alex");
        // Each list holds the block, the handler class, the screen class, and the number of
        // handler slots backed by the block entity. For example, ETT expects 26, while XPT and GTB
        // expect 0.
        Map<ExtendedScreenHandlerType<?, NVLBlockPosPayload>, List<Object>> expected = Map.of(
                NVLBlockScreenHandlerRegistry.Screen_ETT, List.of(NVLBlockRegistry.NVL_Block_ETT, NVLETTScreenHandler.class, NVLETTScreen.class, 26),
                NVLBlockScreenHandlerRegistry.Screen_XPT, List.of(NVLBlockRegistry.NVL_Block_XPT, NVLXPTScreenHandler.class, NVLXPTScreen.class, 0),
                NVLBlockScreenHandlerRegistry.Screen_HS, List.of(NVLBlockRegistry.NVL_Block_HS, NVLHSScreenHandler.class, NVLHSScreen.class, 7),
                NVLBlockScreenHandlerRegistry.Screen_AC, List.of(NVLBlockRegistry.NVL_Block_AC, NVLACScreenHandler.class, NVLACScreen.class, 36),
                NVLBlockScreenHandlerRegistry.Screen_DE, List.of(NVLBlockRegistry.NVL_Block_DE, NVLDEScreenHandler.class, NVLDEScreen.class, 36),
                NVLBlockScreenHandlerRegistry.Screen_GTB, List.of(NVLBlockRegistry.NVL_Block_GTB, NVLGTBScreenHandler.class, NVLGTBScreen.class, 0));
        expected.forEach((type, e) -> {
            // The handler type must be registered under the same path as its block's own id, for
            // example nvl_block_ett.
            assertSame(type, entry(class_7923.field_41187, class_7923.field_41175.method_10221((class_2248) e.get(0)).method_12832()));
            clientWorld.method_8652(pos, ((class_2248) e.get(0)).method_9564(), 3);
            // The client player's inventory looks the block entity up in the client's world.
            var clientPlayer = new class_1657(clientWorld, "Alex") { };
            // The handler is built from the position payload alone, as the client builds it.
            class_1703 handler = type.create(7, clientPlayer.method_31548(), new NVLBlockPosPayload(pos));
            assertInstanceOf((Class<?>) e.get(1), handler);
            // The handler's be must be the block entity that the client world holds at pos, not a
            // fresh one.
            assertSame(clientWorld.method_8321(pos), ((hu.tornetia.nvlblocks.fabric.components.base_classes.NVLContainerScreenHandler) handler).be);
            int blockSlots = (int) e.get(3);
            // Counts only the slots whose field_7871 is that block entity, so slots from the
            // player's inventory do not change the number.
            assertEquals(blockSlots, handler.field_7761.stream().filter(s -> s.field_7871 == clientWorld.method_8321(pos)).count());
            @SuppressWarnings("unchecked")
            var provider = (class_3929.class_3930<class_1703, class_437>) class_3929.PROVIDERS.get(type);
            // The screen provider is looked up by handler type, so a type without a registered
            // screen fails here.
            class_437 screen = provider.create(handler, clientPlayer.method_31548(), player.method_5477());
            assertInstanceOf((Class<?>) e.get(2), screen);
            // Uses the same 427 by 240 size as FabricTestGame.clientScreen, so the screen's setup
            // code runs and any exception fails the test.
            screen.method_25423(class_310.method_1551(), 427, 240);
        });
        // The renderer factory registered for BE_HS must produce the holo-sign renderer.
        @SuppressWarnings("unchecked")
        var renderers = (class_5614<NVLHSBlockEntity>) class_5616.FACTORIES.get(NVLBlockEntityRegistry.BE_HS);
        assertInstanceOf(NVLHSBlockEntityRenderer.class, renderers.create(new class_5614.class_5615()));
    }

    @Test
    void itemGroupIsRegisteredOnceAndHoldsItsMembers() {
        // register is called again here. The filter below still expects exactly one tab with the
        // path nvl_tools_tab, so a repeated call must not add a second.
        NVLItemGroup.register();
        List<class_1761> tabs = class_7923.field_44687.method_29722().stream()
                .filter(e -> e.getKey().method_29177().method_12832().equals("nvl_tools_tab")).map(Map.Entry::getValue).toList();
        assertEquals(List.of(NVLItemGroup.NVL_TAB), tabs);
        // tab_found must carry the nvlblocks:nvl_tools_tab key.
        assertEquals(class_2960.method_60655("nvlblocks", "nvl_tools_tab"), NVLItemGroup.tab_found.method_29177());
        assertEquals("item_group.nvlblocks.nvl_tools_tab", ((class_5250) NVLItemGroup.NVL_TAB.method_7737()).key());
        // The tab's icon stack must hold ITEM_LOGO.
        assertSame(NVLItemRegistry.ITEM_LOGO, NVLItemGroup.NVL_TAB.method_7747().method_7909());
        Function<class_1799, class_1792> item = class_1799::method_7909;
        // The expected order is the XP token and GT, then every ET card in list order, then the
        // block items in NVLBlockRegistry's order. The logo and the direction and rotate items are
        // absent.
        List<class_1792> members = new java.util.ArrayList<>(List.of(NVLItemRegistry.Item_xp_token, NVLItemRegistry.Item_gt));
        members.addAll(NVLItemRegistry.ET_ITEMS);
        members.addAll(List.of(NVLBlockRegistry.NVL_Block_SPT.method_8389(), NVLBlockRegistry.NVL_Block_XPT.method_8389(), NVLBlockRegistry.NVL_Block_ETT.method_8389(),
                        NVLBlockRegistry.NVL_Block_HS.method_8389(), NVLBlockRegistry.NVL_Block_AC.method_8389(),
                        NVLBlockRegistry.NVL_Block_DE.method_8389(), NVLBlockRegistry.NVL_Block_GTB.method_8389()));
        // List equality checks the count and the order, so an extra, missing or reordered entry
        // fails.
        assertEquals(members, NVLItemGroup.NVL_TAB.entries().stream().map(item).toList());
    }
}
