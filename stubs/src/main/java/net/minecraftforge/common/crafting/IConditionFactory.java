// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.common.crafting;

import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

public interface IConditionFactory {
    BooleanSupplier parse(JsonContext context, JsonObject json);
}
