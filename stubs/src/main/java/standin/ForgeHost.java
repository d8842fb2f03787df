// The stand-in host: does what the game and Forge do to start a mod; not their code.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the mod that META-INF/mods.toml names, as a single-player game does: builds the mod bus,
 * constructs the @Mod class with its loading context, registers the @Mod.EventBusSubscriber
 * classes, posts the loading events, starts the server and makes the client's world.
 */
public final class ForgeHost {
    private static ForgeHost instance;

    public final String modId;
    public final IEventBus modBus = new EventBus();
    public final Object mod;
    public final MinecraftServer server;
    /** The @Mod.EventBusSubscriber classes registered, in the order found. */
    public final List<Class<?>> subscribers = new ArrayList<>();

    /** Starts the game once in this JVM (the registries are the game's own, static). */
    public static synchronized ForgeHost start() throws Exception {
        if (instance == null) instance = new ForgeHost();
        return instance;
    }

    private ForgeHost() throws Exception {
        FMLEnvironment.dist = Dist.CLIENT;
        // The game makes its logs and config folders as it starts, before any mod is loaded.
        Files.createDirectories(FMLLoader.getGamePath().resolve("logs"));
        Files.createDirectories(FMLLoader.getGamePath().resolve("config"));
        URL toml = ForgeHost.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml");
        modId = MojangGame.modId(toml);
        FMLLoader.getLoadingModList().getMods().add(new ModInfo(modId));

        Class<?> modClass = null;
        for (Class<?> c : MojangGame.modClasses(toml)) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = c;
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && (s.modid().isEmpty() || s.modid().equals(modId)) && Arrays.asList(s.value()).contains(FMLEnvironment.dist))
                subscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
        mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
        for (Class<?> c : subscribers)
            (c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);

        for (Registry<?> r : BuiltInRegistries.ALL) modBus.post(new RegisterEvent(r));
        modBus.post(new FMLCommonSetupEvent());
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            tab.getDisplayItems().clear();
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)));
        }
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());

        server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        Minecraft.getInstance().level = new ClientLevel(Level.OVERWORLD);
    }

    /** A player joins: the server's player, and the client's own when it has none yet. */
    public ServerPlayer join(String name) {
        return MojangGame.join(server, name);
    }

    /** The mod's channels: the SimpleChannel fields of its classes that have been loaded. */
    public List<SimpleChannel> channels() throws Exception {
        List<SimpleChannel> r = new ArrayList<>();
        for (Class<?> c : MojangGame.modClasses(ForgeHost.class.getClassLoader().getResource("META-INF/mods.toml")))
            if (c.getPackageName().startsWith(mod.getClass().getPackageName()))
                for (Field f : c.getDeclaredFields())
                    if (f.getType() == SimpleChannel.class && Modifier.isStatic(f.getModifiers()) && Modifier.isPublic(f.getModifiers()))
                        r.add((SimpleChannel) f.get(null));
        return r;
    }

    public static void main(String[] args) throws Exception {
        ForgeHost host = start();
        System.out.println("Started " + host.mod.getClass().getName());
        MojangGame.printRegistered(host.modId);
        for (SimpleChannel ch : host.channels())
            for (int i = 0; i < ch.getMessages().size(); i++)
                System.out.println("channel " + ch.getName() + " v" + ch.getProtocolVersion() + " message " + i + ": "
                        + ch.getMessages().get(i).type().getSimpleName() + " " + ch.getMessages().get(i).direction());
    }
}
