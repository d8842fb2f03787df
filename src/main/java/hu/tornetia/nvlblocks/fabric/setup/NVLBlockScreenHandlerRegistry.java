/*
 * Registers one extended screen handler type for each mod block that has a menu while the class
 * initializes, and links each type to its screen class. Every type uses
 * NVLBlockPosPayload.PACKET_CODEC, so opening any of these menus carries a block position from
 * server to client. register() only triggers the loading. registerClient reads the fields, so it
 * loads the class too if needed, and then binds each of the six types exactly once.
 */
package hu.tornetia.nvlblocks.fabric.setup;

import hu.tornetia.nvlblocks.fabric.blocks.automated_compacter.NVLACScreen;
import hu.tornetia.nvlblocks.fabric.blocks.automated_compacter.NVLACScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.dye_extractor.NVLDEScreen;
import hu.tornetia.nvlblocks.fabric.blocks.dye_extractor.NVLDEScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table.NVLETTScreen;
import hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table.NVLETTScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBScreen;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSScreen;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSScreenHandler;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTScreen;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTScreenHandler;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLBlockPosPayload;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_3929;
import net.minecraft.class_7923;

public class NVLBlockScreenHandlerRegistry {
    /**
     * The client builds each handler from the block position the server sends when it opens the
     * screen.
     */
    private static <T extends class_1703> ExtendedScreenHandlerType<T, NVLBlockPosPayload> register(String name, ExtendedScreenHandlerType.ExtendedFactory<T, NVLBlockPosPayload> factory) {
        // method_10230 stores the new type in field_41187 under NVLConfig.id(name) and returns
        // that same instance, which the field keeps. The names used match the block ids in
        // NVLBlockRegistry.
        return class_2378.method_10230(class_7923.field_41187, NVLConfig.id(name), new ExtendedScreenHandlerType<>(factory, NVLBlockPosPayload.PACKET_CODEC));
    }

    /**
     * The six fields register in declaration order. Each constructor reference builds the handler
     * from the received NVLBlockPosPayload.
     */
    public static final ExtendedScreenHandlerType<NVLXPTScreenHandler, NVLBlockPosPayload> Screen_XPT = register("nvl_block_xpt", NVLXPTScreenHandler::new);
    public static final ExtendedScreenHandlerType<NVLETTScreenHandler, NVLBlockPosPayload> Screen_ETT = register("nvl_block_ett", NVLETTScreenHandler::new);
    public static final ExtendedScreenHandlerType<NVLHSScreenHandler, NVLBlockPosPayload> Screen_HS = register("nvl_block_hs", NVLHSScreenHandler::new);
    public static final ExtendedScreenHandlerType<NVLACScreenHandler, NVLBlockPosPayload> Screen_AC = register("nvl_block_ac", NVLACScreenHandler::new);
    public static final ExtendedScreenHandlerType<NVLDEScreenHandler, NVLBlockPosPayload> Screen_DE = register("nvl_block_de", NVLDEScreenHandler::new);
    public static final ExtendedScreenHandlerType<NVLGTBScreenHandler, NVLBlockPosPayload> Screen_GTB = register("nvl_block_gtb", NVLGTBScreenHandler::new);

    /**
     * Calling it loads the class, and that registers the fields above.
     */
    public static void register() {
    }

    public static void registerClient() {
        // Each call pairs a registered type with the screen constructor the client uses when the
        // server opens a handler of that type, in the same order as the fields above.
        class_3929.method_17542(Screen_XPT, NVLXPTScreen::new);
        class_3929.method_17542(Screen_ETT, NVLETTScreen::new);
        class_3929.method_17542(Screen_HS, NVLHSScreen::new);
        class_3929.method_17542(Screen_AC, NVLACScreen::new);
        class_3929.method_17542(Screen_DE, NVLDEScreen::new);
        class_3929.method_17542(Screen_GTB, NVLGTBScreen::new);
    }
}
