// The stand-in host: the game's part that the NeoForge and Forge starts share; not the game's code.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** What the Mojang-named game does around a loader: reads the mod file, lets players join, lists. */
final class MojangGame {
    private MojangGame() {
    }

    /** The modId a mods.toml names. */
    static String modId(URL toml) throws IOException {
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        if (!m.find()) throw new IllegalStateException("No modId in " + toml);
        return m.group(1);
    }

    /** The classes in the folder that holds the mods.toml. */
    static List<Class<?>> modClasses(URL toml) throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> r = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
                r.add(Class.forName(name, false, MojangGame.class.getClassLoader()));
            }
        }
        return r;
    }

    /** A player joins: the server's player, and the client's own when it has none yet. */
    static ServerPlayer join(MinecraftServer server, String name) {
        ServerPlayer p = new ServerPlayer(server, server.overworld(), name);
        server.getPlayerList().getPlayers().add(p);
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) mc.player = new LocalPlayer(mc.level, name);
        return p;
    }

    /** Prints what the mod registered: the entries of each registry, its tabs, menus and renderers. */
    static void printRegistered(String modId) {
        for (Registry<?> r : BuiltInRegistries.ALL) {
            List<String> ids = r.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(ResourceLocation::getPath).toList();
            System.out.println(r.key().location().getPath() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet())
            if (id.getNamespace().equals(modId))
                System.out.println("tab " + id + ": " + BuiltInRegistries.CREATIVE_MODE_TAB.get(id).getDisplayItems());
        BuiltInRegistries.MENU.keySet().stream().filter(id -> id.getNamespace().equals(modId))
                .forEach(id -> System.out.println("menu " + id + (MenuScreens.hasScreen(BuiltInRegistries.MENU.get(id)) ? " with its screen" : "")));
        BlockEntityRenderers.PROVIDERS.keySet().forEach(t -> System.out.println("renderer for " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(t)));
    }
}
