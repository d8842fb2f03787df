// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.common.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.util.JsonUtils;

/** Recipe conditions: each mod's assets/<modid>/recipes/_factories.json names its factories. */
public class CraftingHelper {
    private static final Map<String, IConditionFactory> CONDITIONS = new HashMap<>();

    /** Reads the mod's "conditions": {"name": "factory class"}, registered as "<modid>:name". */
    public static void loadFactories(String modId) {
        InputStream in = CraftingHelper.class.getResourceAsStream("/assets/" + modId + "/recipes/_factories.json");
        if (in == null)
            return;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            // Only the conditions section is read here; Forge 1.12.2 also registers the ingredient
            // and recipe factories named in this file.
            if (json.has("conditions"))
                for (Map.Entry<String, com.google.gson.JsonElement> e : json.getAsJsonObject("conditions").entrySet())
                    CONDITIONS.put(modId + ":" + e.getKey(), (IConditionFactory) Class.forName(e.getValue().getAsString()).getDeclaredConstructor().newInstance());
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Bad _factories.json of " + modId, e);
        }
    }

    /** The condition a recipe's {"type": ...} object names. */
    public static BooleanSupplier getCondition(JsonObject json, JsonContext context) {
        // A type without a domain is looked up as written in this stub, unlike Forge, which first
        // prefixes the context's mod id.
        String type = JsonUtils.func_151200_h(json, "type");
        IConditionFactory factory = CONDITIONS.get(type);
        if (factory == null)
            throw new IllegalArgumentException("Unknown condition type: " + type);
        return factory.parse(context, json);
    }
}
