/*
 * Turns a recipe condition's type into a supplier. "nvlblocks:ic2_exists" is true when the ic2 mod
 * is loaded and "nvlblocks:ic2_notexists" is the reverse. Any other type yields false.
 */
package hu.tornetia.nvlblocks.registries;

import com.google.gson.JsonObject;

import hu.tornetia.nvlblocks.common.NVLBaseClass;

import java.util.function.BooleanSupplier;

import net.minecraft.util.JsonUtils;
import net.minecraftforge.common.crafting.IConditionFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.fml.common.Loader;

public class NVLRecipeConditionFactory extends NVLBaseClass implements IConditionFactory {

	@Override
	public BooleanSupplier parse(JsonContext context, JsonObject json) {
		BooleanSupplier condition = () -> {return false;};
		String key = JsonUtils.func_151200_h(json, "type");
		if (key.equals("nvlblocks:ic2_exists")) {
			// Loader.isModLoaded runs each time the supplier is called, not during parse.
			condition = () -> Loader.isModLoaded("ic2");
			
		}
		if (key.equals("nvlblocks:ic2_notexists")) {
			condition = () -> !Loader.isModLoaded("ic2");
			
		}

		return condition;
	}
}
