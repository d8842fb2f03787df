/*
 * Turns every recipe in the Forge recipe registry into one line of text and writes the lines to
 * two files in the world's NVL folder. For each recipe, ExtractRecipes turns the output into a
 * string and takes an ingredient grid from NVLModuleRecipeHelper. Recipes that implement
 * IShapedRecipe are encoded by toShaped as a letter map. All other recipes become a list of their
 * non-empty stacks. The write method logs an IOException, so one failed file does not stop the
 * other or the count logged at the end.
 */
package hu.tornetia.nvlblocks.common.recipes;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.common.modules.NVLModuleFileHandler;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.common.modules.NVLModuleRecipeHelper;
import hu.tornetia.nvlblocks.dataclasses.recipes.NVLRecipeShaped;
import hu.tornetia.nvlblocks.dataclasses.recipes.NVLRecipeShapeless;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The game's crafting recipes in the mod's string forms.
 */
public class NVLRecipeManager implements NVLInterfaceLogger {

    /**
     * Writes every crafting recipe into the world's NVL folder, a line each: ShapedRecipes.txt
     * and ShapelessRecipes.txt. A line is the output ("ItemLocation@Amount@Meta"), a comma, and
     * the recipe's saveToString.
     */
    public void ExtractRecipes() {
        ArrayList<String> shaped = new ArrayList<String>();
        ArrayList<String> shapeless = new ArrayList<String>();
        for (IRecipe recipe : ForgeRegistries.RECIPES.getValues()) {
            String output = NVLModuleItemStackHelper.ItemStackToString(recipe.func_77571_b());
            ItemStack[] grid = NVLModuleRecipeHelper.getRecipeIngredients(recipe, 1);
            // Only the IShapedRecipe interface decides the format; every other recipe kind, custom
            // ones included, goes the shapeless way.
            if (recipe instanceof IShapedRecipe) {
                shaped.add(output + "," + toShaped(grid).saveToString());
            } else {
                ArrayList<ItemStack> sources = new ArrayList<ItemStack>();
                for (ItemStack s : grid) {
                    if (!NVLModuleItemStackHelper.isEmpty(s)) {
                        sources.add(s);
                    }
                }
                // A grid with no non-empty stack writes no shapeless line at all.
                if (!sources.isEmpty()) {
                    shapeless.add(output + "," + new NVLRecipeShapeless(sources.toArray(new ItemStack[0])).saveToString());
                }
            }
        }
        String folder = NVLModuleFileHandler.createNVLFolder();
        write(folder + "/ShapedRecipes.txt", shaped);
        write(folder + "/ShapelessRecipes.txt", shapeless);
        logLine("ExtractRecipes: " + shaped.size() + " shaped, " + shapeless.size() + " shapeless into " + folder);
    }

    /**
     * The grid as a map code, a letter for each kind of ingredient and '.' for an empty cell.
     */
    private NVLRecipeShaped toShaped(ItemStack[] grid) {
        String mapCode = "";
        ArrayList<Object> elements = new ArrayList<Object>();
        for (ItemStack s : grid) {
            char key = '.';
            // elements alternates key and stack, for example [A, stack1, B, stack2], so stacks sit
            // at odd indices and each key sits just before its stack; the loop stops at the first
            // match.
            for (int i = 1; i < elements.size() && key == '.'; i += 2) {
                if (NVLModuleItemStackHelper.CompareStacks(s, (ItemStack) elements.get(i))) {
                    key = (Character) elements.get(i - 1);
                }
            }
            if (key == '.' && !NVLModuleItemStackHelper.isEmpty(s)) {
                // elements.size()/2 is the number of kinds found so far. With two kinds, size is
                // 4, so the next kind gets 'C'.
                key = (char) ('A' + elements.size() / 2);
                elements.add(key);
                elements.add(s);
            }
            mapCode += key;
        }
        return new NVLRecipeShaped(mapCode, elements.toArray());
    }

    private void write(String fileName, ArrayList<String> lines) {
        // Try-with-resources closes the writer even when writing fails.
        try (PrintWriter out = new PrintWriter(FMLCommonHandler.instance().getMinecraftServerInstance().func_71209_f(fileName), "UTF-8")) {
            for (String line : lines) {
                out.println(line);
            }
        } catch (IOException e) {
            logLine("ExtractRecipes: " + fileName + ": " + e);
        }
    }
}
