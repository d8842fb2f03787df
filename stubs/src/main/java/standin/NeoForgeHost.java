// The stand-in host: does what the game and NeoForge do to start a mod; not their code.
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
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.fml.loading.moddiscovery.ModInfo;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the mod that META-INF/neoforge.mods.toml names, as a single-player game does: builds the
 * mod bus, constructs the @Mod class, registers the @EventBusSubscriber classes, posts the
 * loading events, starts the server and makes the client's world.
 */
public final class NeoForgeHost {
    private static NeoForgeHost instance;

    public final String modId;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final Object mod;
    public final MinecraftServer server;

    /** Starts the game once in this JVM (the registries are the game's own, static). */
    public static synchronized NeoForgeHost start() throws Exception {
        if (instance == null) instance = new NeoForgeHost();
        return instance;
    }

    private NeoForgeHost() throws Exception {
        // The side is fixed as the client here, whereas NeoForge takes it from how the game was
        // launched.
        FMLEnvironment.dist = Dist.CLIENT;
        URL toml = NeoForgeHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml");
        modId = MojangGame.modId(toml);
        FMLLoader.getLoadingModList().getMods().add(new ModInfo(modId));

        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> c : MojangGame.modClasses(toml)) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = c;
            EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
            if (s != null && (s.modid().isEmpty() || s.modid().equals(modId)) && Arrays.asList(s.value()).contains(FMLEnvironment.dist))
                subscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
        // Only a public constructor taking exactly (IEventBus, ModContainer) is accepted here, so
        // a @Mod class with no parameters, another order or a Dist parameter fails with
        // NoSuchMethodException, unlike NeoForge, which accepts constructors taking any of these.
        mod = modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId, modBus));
        for (Class<?> c : subscribers)
            (c.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);

        for (Registry<?> r : BuiltInRegistries.ALL) modBus.post(new RegisterEvent(r));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            tab.getDisplayItems().clear();
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)));
        }
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterMenuScreensEvent());

        server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        Minecraft.getInstance().level = new ClientLevel(Level.OVERWORLD);
    }

    /** A player joins: the server's player, and the client's own when it has none yet. */
    public ServerPlayer join(String name) {
        return MojangGame.join(server, name);
    }

    public static void main(String[] args) throws Exception {
        NeoForgeHost host = start();
        System.out.println("Started " + host.mod.getClass().getName());
        MojangGame.printRegistered(host.modId);
    }
}
