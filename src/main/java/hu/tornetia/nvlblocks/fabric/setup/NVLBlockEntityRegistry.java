/*
 * Creates and registers one block entity type per mod block while the class initializes, and binds
 * the holo sign's renderer. Each initializer reads a block field of NVLBlockRegistry, so that
 * class, with all of its blocks, is initialized before the first type here. Calling register() or
 * RegisterRendererClient is enough to trigger the loading.
 */
package hu.tornetia.nvlblocks.fabric.setup;

import hu.tornetia.nvlblocks.fabric.blocks.automated_compacter.NVLACBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.dye_extractor.NVLDEBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table.NVLETTBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSBlockEntityRenderer;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTBlockEntity;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5616;
import net.minecraft.class_7923;

public class NVLBlockEntityRegistry {
    /**
     * Each type is made for its one block, under the block's id.
     */
    private static <T extends class_2586> class_2591<T> register(String name, class_2591.class_5559<T> factory, class_2248 block) {
        // method_10230 adds the built type to field_41181 under NVLConfig.id(name) and returns it,
        // so each field holds the registered instance.
        return class_2378.method_10230(class_7923.field_41181, NVLConfig.id(name), class_2591.class_2592.method_20528(factory, block).method_11034(null));
    }

    /**
     * The fields register from top to bottom as the class initializes. Each constructor reference
     * is the factory the type uses to create new entities.
     */
    public static final class_2591<NVLXPTBlockEntity> BE_XPT = register("nvl_block_xpt", NVLXPTBlockEntity::new, NVLBlockRegistry.NVL_Block_XPT);
    public static final class_2591<NVLETTBlockEntity> BE_ETT = register("nvl_block_ett", NVLETTBlockEntity::new, NVLBlockRegistry.NVL_Block_ETT);
    public static final class_2591<NVLHSBlockEntity> BE_HS = register("nvl_block_hs", NVLHSBlockEntity::new, NVLBlockRegistry.NVL_Block_HS);
    public static final class_2591<NVLACBlockEntity> BE_AC = register("nvl_block_ac", NVLACBlockEntity::new, NVLBlockRegistry.NVL_Block_AC);
    public static final class_2591<NVLDEBlockEntity> BE_DE = register("nvl_block_de", NVLDEBlockEntity::new, NVLBlockRegistry.NVL_Block_DE);
    public static final class_2591<NVLGTBBlockEntity> BE_GTB = register("nvl_block_gtb", NVLGTBBlockEntity::new, NVLBlockRegistry.NVL_Block_GTB);

    /**
     * Calling it loads the class, and that registers the fields above.
     */
    public static void register() {
    }

    public static void RegisterRendererClient() {
        // BE_HS is the only type here given a renderer, built through NVLHSBlockEntityRenderer's
        // constructor.
        class_5616.method_32144(BE_HS, NVLHSBlockEntityRenderer::new);
    }
}
