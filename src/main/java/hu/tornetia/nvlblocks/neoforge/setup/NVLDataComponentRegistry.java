/*
 * Declares the mod's custom item data component types through one deferred register: property
 * records for the XP token, ET and GT items. Each is saved with a codec, sent to clients with a
 * stream codec, and cached once encoded. The static holders are created when the class loads, but
 * the types only exist after register has attached the deferred register to the mod bus and
 * registration has run.
 */
package hu.tornetia.nvlblocks.neoforge.setup;

import hu.tornetia.nvlblocks.neoforge.items.NVLItemET;
import hu.tornetia.nvlblocks.neoforge.items.NVLItemGT;
import hu.tornetia.nvlblocks.neoforge.items.NVLItemXPToken;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NVLDataComponentRegistry {
    /**
     * Every component here is namespaced under the mod id, so token_properties becomes
     * nvlblocks:token_properties.
     */
    private static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, NVLConfig.MOD_ID);

    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }

    /**
     * persistent keeps the value when the item is saved, networkSynchronized sends it to clients,
     * and cacheEncoding reuses the encoded form for equal values.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<NVLItemXPToken.NVLItemXPTokenProperties>> TOKEN_PROPERTIES = register("token_properties", builder -> builder
            .persistent(NVLItemXPToken.NVLItemXPTokenProperties.CODEC)
            .networkSynchronized(NVLItemXPToken.NVLItemXPTokenProperties.NETWORK_CODEC)
            .cacheEncoding());

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<NVLItemET.ETProperties>> ET_PROPERTIES = register("et_properties", builder -> builder
            .persistent(NVLItemET.ETProperties.CODEC)
            .networkSynchronized(NVLItemET.ETProperties.NETWORK_CODEC)
            .cacheEncoding());

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<NVLItemGT.GTProperties>> GT_PROPERTIES = register("gt_properties", builder -> builder
            .persistent(NVLItemGT.GTProperties.CODEC)
            .networkSynchronized(NVLItemGT.GTProperties.NETWORK_CODEC)
            .cacheEncoding());

    @SuppressWarnings("SameParameterValue")
    private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(String name, UnaryOperator<DataComponentType.Builder<T>> buildOperator) {
        // The builder lambda runs only when the deferred register creates the entry, so each
        // component type is built at registration time rather than at class load.
        return DATA_COMPONENT_TYPES.register(name, () -> buildOperator.apply(DataComponentType.builder()).build());
    }
}
