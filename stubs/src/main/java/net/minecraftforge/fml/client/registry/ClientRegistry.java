// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    /** The special renderer bound to each tile entity class. */
    public static final Map<Class<?>, TileEntitySpecialRenderer<?>> RENDERERS = new HashMap<>();

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> type, TileEntitySpecialRenderer<? super T> renderer) {
        RENDERERS.put(type, renderer);
    }
}
