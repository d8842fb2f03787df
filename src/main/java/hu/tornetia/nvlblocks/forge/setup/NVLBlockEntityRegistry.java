/*
 * Declares the deferred block-entity types for six machine blocks. None of them exists until
 * register attaches BLOCK_ENTITIES to an event bus and the registry event fires; after that, each
 * RegistryObject resolves. Each supplier looks up its block in NVLBlockRegistry only when it runs,
 * which binds every type to exactly one block.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.blocks.automated_compactor.NVLACBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.dye_extractor.NVLDEBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table.NVLETTBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.holo_sign.NVLHoloSignBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each block-entity type is registered under its block's id.
 */
public class NVLBlockEntityRegistry
{
   /**
    * Entries are created in the mod's namespace, so each id is prefixed with NVLConfig.MOD_ID.
    */
   public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, NVLConfig.MOD_ID);

   /**
    * build(null) passes no data-fixer type. The block is fetched inside the lambda because its
    * RegistryObject is empty until the blocks have been registered.
    */
   public static final RegistryObject<BlockEntityType<NVLGTBBlockEntity>> BE_GTB = BLOCK_ENTITIES.register("nvl_block_gtb",
            () -> BlockEntityType.Builder.of(NVLGTBBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_GTB.block.get()).build(null));
   public static final RegistryObject<BlockEntityType<NVLHoloSignBlockEntity>> BE_HS = BLOCK_ENTITIES.register("nvl_block_hs",
            () -> BlockEntityType.Builder.of(NVLHoloSignBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_HS.block.get()).build(null));
   public static final RegistryObject<BlockEntityType<NVLXPTBlockEntity>> BE_XPT = BLOCK_ENTITIES.register("nvl_block_xpt",
            () -> BlockEntityType.Builder.of(NVLXPTBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_XPT.block.get()).build(null));
   public static final RegistryObject<BlockEntityType<NVLACBlockEntity>> BE_AC = BLOCK_ENTITIES.register("nvl_block_ac",
            () -> BlockEntityType.Builder.of(NVLACBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_AC.block.get()).build(null));
   public static final RegistryObject<BlockEntityType<NVLDEBlockEntity>> BE_DE = BLOCK_ENTITIES.register("nvl_block_de",
            () -> BlockEntityType.Builder.of(NVLDEBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_DE.block.get()).build(null));
   public static final RegistryObject<BlockEntityType<NVLETTBlockEntity>> BE_ETT = BLOCK_ENTITIES.register("nvl_block_ett",
            () -> BlockEntityType.Builder.of(NVLETTBlockEntity::new, NVLBlockRegistry.NVL_BLOCK_ETT.block.get()).build(null));

   public static void register(IEventBus bus)
   {
      // Must receive the bus that fires the registry events. Until then, get() on the fields above
      // has no value to return.
      BLOCK_ENTITIES.register(bus);
   }
}
