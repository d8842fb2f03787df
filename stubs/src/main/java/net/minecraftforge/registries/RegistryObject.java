// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

/** A value that a DeferredRegister fills in when its registry event runs. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<? extends Registry<Object>> registryKey;
    private final ResourceLocation id;

    @SuppressWarnings("unchecked")
    RegistryObject(ResourceKey<? extends Registry<?>> registryKey, ResourceLocation id) {
        this.registryKey = (ResourceKey<? extends Registry<Object>>) (ResourceKey<?>) registryKey;
        this.id = id;
    }

    public ResourceLocation getId() { return id; }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object value = BuiltInRegistries.get(registryKey).get(id);
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return (T) value;
    }
}
