// Stand-in for the Forge 1.12.2 loader's start of the legacy program, written from the mod's calls; not the loader's code.
package standin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Starts the legacy (MC 1.12.2) program as a game client does, which runs its own server: the
 * vanilla content first, then the @Mod class constructed, its instance and client proxy set,
 * preInit, the registry events, the recipe factories, init, postInit, and the server starting.
 */
public class LegacyHost {
    public static final String MOD_CLASS = "hu.tornetia.nvlblocks.NVLBlocks";

    /** The server's world and the client's copy of it (dimension 0). */
    public static final World SERVER_WORLD = new World(false, 0);
    public static final World CLIENT_WORLD = new World(true, 0);

    private static Object mod;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("blocks: " + ForgeRegistries.BLOCKS.getKeys());
        System.out.println("items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("tile entities: " + GameRegistry.TILE_ENTITIES.keySet());
        System.out.println("item models: " + Minecraft.func_71410_x().func_175599_af().func_175037_a().models.values());
        System.out.println("tile entity renderers: " + ClientRegistry.RENDERERS.keySet());
    }

    /** Starts the program once; later calls return the same mod instance. */
    public static synchronized Object start() throws Exception {
        if (mod != null)
            return mod;
        // The game keeps its logs/ folder in the working folder, where it runs.
        new File("logs").mkdirs();
        FMLCommonHandler fml = FMLCommonHandler.instance();
        fml.side = Side.CLIENT;
        new Minecraft(CLIENT_WORLD);
        // The game's own blocks and items are registered before any mod's.
        for (Class<?> vanilla : new Class<?>[] {Blocks.class, Items.class})
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());

        Class<?> type = Class.forName(MOD_CLASS);
        String modId = type.getAnnotation(Mod.class).modid();
        Loader.LOADED_MODS.add(modId);
        Loader.activeModId = modId;
        Object instance = type.getDeclaredConstructor().newInstance();
        for (Field f : type.getDeclaredFields()) {
            if (f.isAnnotationPresent(Mod.Instance.class))
                f.set(null, instance);
            if (f.isAnnotationPresent(SidedProxy.class))
                f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());
        }
        fml.runAs(Side.CLIENT, () -> {
            lifecycle(instance, new FMLPreInitializationEvent());
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(IRecipe.class, ForgeRegistries.RECIPES));
            CraftingHelper.loadFactories(modId);
            lifecycle(instance, new FMLInitializationEvent());
            lifecycle(instance, new FMLPostInitializationEvent());
        });
        fml.server = new MinecraftServer("world");
        fml.runAs(Side.SERVER, () -> lifecycle(instance, new FMLServerStartingEvent(fml.server)));
        Loader.activeModId = "minecraft";
        mod = instance;
        return mod;
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    private static void lifecycle(Object instance, Object event) {
        for (Method m : instance.getClass().getMethods()) {
            if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event))
                continue;
            try {
                m.invoke(instance, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
            }
        }
    }
}
