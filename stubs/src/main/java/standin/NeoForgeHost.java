// The stand-in host: does what the game and NeoForge do to start a mod; not their code.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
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

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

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
        FMLEnvironment.dist = Dist.CLIENT;
        URL toml = NeoForgeHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml");
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        if (!m.find()) throw new IllegalStateException("No modId in neoforge.mods.toml");
        modId = m.group(1);
        FMLLoader.getLoadingModList().getMods().add(new ModInfo(modId));

        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> c : modClasses(toml)) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = c;
            EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
            if (s != null && (s.modid().isEmpty() || s.modid().equals(modId)) && Arrays.asList(s.value()).contains(FMLEnvironment.dist))
                subscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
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

    /** The classes in the folder or jar that holds the mods.toml. */
    private static List<Class<?>> modClasses(URL toml) throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> r = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
                r.add(Class.forName(name, false, NeoForgeHost.class.getClassLoader()));
            }
        }
        return r;
    }

    /** A player joins: the server's player, and the client's own when it has none yet. */
    public ServerPlayer join(String name) {
        ServerPlayer p = new ServerPlayer(server, server.overworld(), name);
        server.getPlayerList().getPlayers().add(p);
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) mc.player = new LocalPlayer(mc.level, name);
        return p;
    }

    public static void main(String[] args) throws Exception {
        NeoForgeHost host = start();
        System.out.println("Started " + host.mod.getClass().getName());
        for (Registry<?> r : BuiltInRegistries.ALL) {
            List<String> ids = r.keySet().stream().filter(id -> id.getNamespace().equals(host.modId)).map(ResourceLocation::getPath).toList();
            System.out.println(r.key().location().getPath() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet())
            if (id.getNamespace().equals(host.modId))
                System.out.println("tab " + id + ": " + BuiltInRegistries.CREATIVE_MODE_TAB.get(id).getDisplayItems());
        BuiltInRegistries.MENU.keySet().stream().filter(id -> id.getNamespace().equals(host.modId))
                .forEach(id -> System.out.println("menu " + id + (MenuScreens.hasScreen(BuiltInRegistries.MENU.get(id)) ? " with its screen" : "")));
        BlockEntityRenderers.PROVIDERS.keySet().forEach(t -> System.out.println("renderer for " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(t)));
    }
}
