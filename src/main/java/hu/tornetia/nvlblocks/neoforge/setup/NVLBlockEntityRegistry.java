/*
 * Registers one block-entity type for six of the blocks in NVLBlockRegistry through a NeoForge
 * deferred register. The suppliers call block.get(), so they must run only after the blocks exist,
 * and the deferred register delays them until the registry is built. The id strings must match the
 * blocks' ids in NVLBlockRegistry.
 */
package hu.tornetia.nvlblocks.neoforge.setup;

import hu.tornetia.nvlblocks.neoforge.blocks.automated_compactor.NVLACBlockEntity;
import hu.tornetia.nvlblocks.neoforge.blocks.dye_extractor.NVLDEBlockEntity;
import hu.tornetia.nvlblocks.neoforge.blocks.enchantment_transfer_table.NVLETTBlockEntity;
import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.neoforge.blocks.holo_sign.NVLHoloSignBlockEntity;
import hu.tornetia.nvlblocks.neoforge.blocks.xp_vault.NVLXPTBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Each block-entity type is registered under its block's id.
 */
public class NVLBlockEntityRegistry {
    /**
     * Ids are placed in the NVLConfig.MOD_ID namespace, for example MOD_ID:nvl_block_gtb.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, NVLConfig.MOD_ID);

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NVLGTBBlockEntity>> BE_GTB = BLOCK_ENTITIES.register("nvl_block_gtb",
            () -> BlockEntityType.Builder.of(NVLGTBBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_GTB.block.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NVLHoloSignBlockEntity>> BE_HS = BLOCK_ENTITIES.register("nvl_block_hs",
            () -> BlockEntityType.Builder.of(NVLHoloSignBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_HS.block.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NVLXPTBlockEntity>> BE_XPT = BLOCK_ENTITIES.register("nvl_block_xpt",
            () -> BlockEntityType.Builder.of(NVLXPTBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_XPT.block.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NVLACBlockEntity>> BE_AC = BLOCK_ENTITIES.register("nvl_block_ac",
            () -> BlockEntityType.Builder.of(NVLACBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_AC.block.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NVLDEBlockEntity>> BE_DE = BLOCK_ENTITIES.register("nvl_block_de",
            () -> BlockEntityType.Builder.of(NVLDEBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_DE.block.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NVLETTBlockEntity>> BE_ETT = BLOCK_ENTITIES.register("nvl_block_ett",
            () -> BlockEntityType.Builder.of(NVLETTBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_ETT.block.get()).build(null));

    public static void register(IEventBus bus) {
        // Attaches the register to the bus. Without this call the suppliers never run and the BE_
        // holders cannot resolve.
        BLOCK_ENTITIES.register(bus);
    }
}
