// Stand-in for the Fabric loader's start of a mod, written from the mod's calls; not the loader's code.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_2378;
import net.minecraft.class_3929;
import net.minecraft.class_5321;
import net.minecraft.class_5616;
import net.minecraft.class_7923;

/**
 * Starts the Fabric program as the loader does: reads fabric.mod.json from the class path and calls
 * its main entrypoints, then (on a client) its client entrypoints; main prints what got registered.
 */
public class FabricHost {
    private static boolean started;

    public static void main(String[] args) throws Exception {
        start();
        print("item groups", class_7923.field_44687);
        for (Map.Entry<class_5321<class_1761>, class_1761> e : class_7923.field_44687.method_29722())
            System.out.println("  " + e.getKey().method_29177() + " holds " + e.getValue().entries());
        print("blocks", class_7923.field_41175);
        print("items", class_7923.field_41178);
        print("block-entity types", class_7923.field_41181);
        print("screen-handler types", class_7923.field_41187);
        print("data components", class_7923.field_49658);
        print("sounds", class_7923.field_41172);
        System.out.println("screens for " + class_3929.PROVIDERS.size() + " screen-handler types, renderers for "
                + class_5616.FACTORIES.size() + " block-entity types");
    }

    /** Runs the entrypoints once; the game folder gets the logs and config folders the game makes. */
    public static synchronized void start() throws IOException {
        if (started) return;
        started = true;
        Path gameDir = FabricLoader.getInstance().getGameDir();
        Files.createDirectories(gameDir.resolve("logs"));
        Files.createDirectories(gameDir.resolve("config"));
        JsonObject entrypoints = readModJson().getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main"))
            ((ModInitializer) instantiate(e)).onInitialize();
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT && entrypoints.has("client"))
            for (JsonElement e : entrypoints.getAsJsonArray("client"))
                ((ClientModInitializer) instantiate(e)).onInitializeClient();
    }

    private static JsonObject readModJson() throws IOException {
        try (InputStream in = FabricHost.class.getResourceAsStream("/fabric.mod.json")) {
            if (in == null) throw new IOException("fabric.mod.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** An entrypoint is a class name, or an object with it as "value". */
    private static Object instantiate(JsonElement entry) {
        String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
        try {
            return Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }

    private static void print(String what, class_2378<?> registry) {
        System.out.println(what + ":");
        for (var e : registry.method_29722()) System.out.println("  " + e.getKey().method_29177());
    }
}
