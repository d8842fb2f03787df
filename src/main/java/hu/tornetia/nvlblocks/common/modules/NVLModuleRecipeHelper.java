package hu.tornetia.nvlblocks.common.modules;

import hu.tornetia.nvlblocks.common.dataclasses.NVLRecipeItem;
import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;

import ic2.api.item.IC2Items;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class NVLModuleRecipeHelper implements NVLInterfaceLogger {

    /**
     * Retrieve the ingredients of a given recipe laid out on a 3x3 grid.
     *
     * Input amount will set the count of every ingredient stack.
     *
     * @param recipe the recipe that holds the ingredients
     * @param amount count to set
     *
     * @return nine itemstacks, empty where the grid has no ingredient
     */
    public static ItemStack[] getRecipeIngredients(IRecipe recipe, int amount) {
        ItemStack[] r = new ItemStack[9];

        for (int i = 0; i < 9; i++) {
            r[i] = NVLModuleItemStackHelper.EMPTY;
        }

        // Shaped recipes list their ingredients row by row at their own width. Any other recipe is
        // laid out in list order from slot 0.
        if (recipe instanceof IShapedRecipe) {
            IShapedRecipe sh = (IShapedRecipe) recipe;
            int j = 0;
            // Example: in a recipe 2 wide, ingredient j=3 goes to (3/2)*3 + 3%2 = 4, the centre of
            // the grid. Only the first stack of each ingredient is used, as a copy.
            for (Ingredient i : sh.func_192400_c()) {
                // map the recipe's own width onto the 3 wide grid
                int tp = ((j / sh.getRecipeWidth()) * 3) + (j % sh.getRecipeWidth());
                r[tp] = (i.func_193365_a().length > 0) ? i.func_193365_a()[0].func_77946_l() : NVLModuleItemStackHelper.EMPTY;
                r[tp].func_190920_e(amount);
                j++;
            }
        } else {
            int j = 0;
            for (Ingredient i : recipe.func_192400_c()) {
                r[j] = (i.func_193365_a().length > 0) ? i.func_193365_a()[0].func_77946_l() : NVLModuleItemStackHelper.EMPTY;
                r[j++].func_190920_e(amount);
            }
        }

        return r;
    }

    /**
     * Check if slots array has an IC2 tool and if the IC2 mod is loaded. Found
     * tools are removed from the slots. Returns an empty stack if no tool found
     * or mod is not loaded.
     *
     * @param slots list of slots
     * @return the last found tool or an empty stack
     */
    public static ItemStack getToolFromStack(ItemStack[] slots) {
        ItemStack r = NVLModuleItemStackHelper.EMPTY;

        // Without IC2 the slots are left unchanged and an empty stack is returned.
        if (Loader.isModLoaded("ic2")) {
            // Fresh copies serve as comparison templates and as the returned value, so the caller
            // never gets the stack that was in the slot.
            ItemStack IC2FORGEHAMMER = IC2Items.getItem("forge_hammer").func_77946_l();
            ItemStack IC2CUTTER = IC2Items.getItem("cutter").func_77946_l();

            // Every matching tool slot is cleared, but only the last match is returned. A forge
            // hammer followed by a cutter returns the cutter.
            for (int i = 0; i < slots.length; i++) {
                if (!NVLModuleItemStackHelper.isEmpty(slots[i])) {
                    if (NVLModuleItemStackHelper.CompareStacks(slots[i], IC2FORGEHAMMER)) {
                        r = IC2FORGEHAMMER;
                        slots[i] = NVLModuleItemStackHelper.EMPTY;
                    } else if (NVLModuleItemStackHelper.CompareStacks(slots[i], IC2CUTTER)) {
                        r = IC2CUTTER;
                        slots[i] = NVLModuleItemStackHelper.EMPTY;
                    }
                }
            }
        }

        return r;
    }

    /**
     * Passes through all recipes and collects those with a matching output
     * into a single NVLRecipeItem.
     *
     * @param stack the item that has a minecraft recipe
     *
     * @return a recipe object holding every matching recipe, or null if none
     * was found
     */
    public static NVLRecipeItem getRecipes(ItemStack stack) {

        NVLRecipeItem one = null;

        List<IRecipe> recipes = ForgeRegistries.RECIPES.getValues();
        if (recipes != null) {
            for (int scan = 0; scan < recipes.size(); scan++) {
                IRecipe tmpRecipe = recipes.get(scan);

                // Matching ignores amount, so a recipe that makes 4 of the item matches a stack of
                // 1.
                if (NVLModuleItemStackHelper.CompareStacks(stack, tmpRecipe.func_77571_b())) {
                    if (one == null) {
                        // The first match fixes the output copy, with that recipe's amount. Later
                        // matches only add their recipe.
                        one = new NVLRecipeItem(tmpRecipe.func_77571_b().func_77946_l());
                    }

                    one.addRecipe(tmpRecipe);
                }
            }
        }

        return one;
    }
}
