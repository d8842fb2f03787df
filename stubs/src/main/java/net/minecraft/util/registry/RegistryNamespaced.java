// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.util.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A view of a registry by name. */
public class RegistryNamespaced<K, V extends IForgeRegistryEntry<V>> {
    private final IForgeRegistry<V> registry;

    public RegistryNamespaced(IForgeRegistry<V> registry) {
        this.registry = registry;
    }

    /** The value registered under the name, or null. */
    public V func_82594_a(K key) {
        return registry.getValue((ResourceLocation) key);
    }

    /** The name the value is registered under, or null. */
    @SuppressWarnings("unchecked")
    public K func_177774_c(V value) {
        return value != null && registry.getValues().contains(value) ? (K) value.getRegistryName() : null;
    }
}
