// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** Entries by name, in registration order; a name is taken once. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null)
            throw new IllegalStateException("Registering an entry with no name: " + value);
        if (entries.containsKey(key))
            throw new IllegalStateException("Name " + key + " is already registered");
        entries.put(key, value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown name gives null in this stub; Forge's registry gives its default value
        // instead, which is null only when none is set.
        return entries.get(key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }

    @Override
    public List<V> getValues() {
        return new ArrayList<>(entries.values());
    }
}
