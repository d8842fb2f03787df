// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public class GameRegistry {
    /** Tile entity classes by the name they save under. */
    public static final Map<ResourceLocation, Class<? extends TileEntity>> TILE_ENTITIES = new LinkedHashMap<>();

    public static void registerTileEntity(Class<? extends TileEntity> type, String key) {
        ResourceLocation name = key.indexOf(':') < 0 ? new ResourceLocation(Loader.activeModId, key) : new ResourceLocation(key);
        if (TILE_ENTITIES.containsKey(name))
            throw new IllegalStateException("Tile entity " + name + " is already registered");
        TILE_ENTITIES.put(name, type);
    }
}
