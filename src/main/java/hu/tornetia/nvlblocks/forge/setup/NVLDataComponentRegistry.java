/*
 * Declares the custom item data component types and hands them to the game through one deferred
 * register. Each type gets a persistent codec for saving, a network codec for syncing to clients,
 * and cached encoding. The register field must be initialised before the component fields that
 * call the helper.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.items.NVLItemET;
import hu.tornetia.nvlblocks.forge.items.NVLItemGT;
import hu.tornetia.nvlblocks.forge.items.NVLItemXPToken;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class NVLDataComponentRegistry
{
   /**
    * Declared above the component fields on purpose: static fields initialise in source order, and
    * the helper below would hit a null register if this moved lower.
    */
   private static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, NVLConfig.MOD_ID);

   public static void register(IEventBus event_bus)
   {
      DATA_COMPONENT_TYPES.register(event_bus);
   }

   /**
    * Each property record's CODEC is used when the stack is saved and NETWORK_CODEC when it is
    * sent over the wire; cacheEncoding keeps the encoded form so unchanged values are not
    * re-encoded.
    */
   public static final RegistryObject<DataComponentType<NVLItemXPToken.NVLItemXPTokenProperties>> TOKEN_PROPERTIES =
            register("token_properties", builder ->
            {
               return
               builder
               .persistent(NVLItemXPToken.NVLItemXPTokenProperties.CODEC)
               .networkSynchronized(NVLItemXPToken.NVLItemXPTokenProperties.NETWORK_CODEC)
               .cacheEncoding();
            });

   public static final RegistryObject<DataComponentType<NVLItemET.ETProperties>> ET_PROPERTIES =
            register("et_properties", builder ->
            {
               return
               builder
               .persistent(NVLItemET.ETProperties.CODEC)
               .networkSynchronized(NVLItemET.ETProperties.NETWORK_CODEC)
               .cacheEncoding();
            });

   public static final RegistryObject<DataComponentType<NVLItemGT.GTProperties>> GT_PROPERTIES =
            register("gt_properties", builder ->
            {
               return
               builder
               .persistent(NVLItemGT.GTProperties.CODEC)
               .networkSynchronized(NVLItemGT.GTProperties.NETWORK_CODEC)
               .cacheEncoding();
            });

   // ----- Segedmetodusok -----
   private static <T> RegistryObject<DataComponentType<T>> register(final String p_name, final UnaryOperator<DataComponentType.Builder<T>> p_build)
   {
      // The builder is only created and finished when the registry supplier runs, so the lambda
      // passed in just configures codecs on a fresh builder and returns it for build().
      return DATA_COMPONENT_TYPES.register(p_name, () -> p_build.apply(DataComponentType.builder()).build());
   }
}
