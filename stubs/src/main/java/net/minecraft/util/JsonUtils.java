// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.util;

import com.google.gson.JsonObject;

public class JsonUtils {
    /** The string member; a missing or non-string member is an error, as in a malformed recipe. */
    public static String func_151200_h(JsonObject json, String member) {
        if (!json.has(member) || !json.get(member).isJsonPrimitive())
            throw new IllegalArgumentException("Missing " + member + ", expected to find a string");
        return json.get(member).getAsString();
    }
}
