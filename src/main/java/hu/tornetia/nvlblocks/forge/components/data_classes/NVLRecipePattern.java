package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * One concrete input of a crafting recipe: an item (count 1) for each filled cell. A cell that
 * accepts several items gives several patterns; pattern i takes the i-th item of each cell (or
 * wraps around when a cell has fewer).
 */
public class NVLRecipePattern {
    private final ItemStack[] pattern;

    /**
     * True when every cell holds the same item and the cells fill a 2x2 or 3x3 grid, so the recipe
     * packs that item into its result.
     */
    public final boolean isCompacter;

    public NVLRecipePattern(RecipeHolder<CraftingRecipe> recipe, int i) {
        ArrayList<ItemStack> cells = new ArrayList<>();
        for (Ingredient ing : recipe.value().getIngredients()) {
            if (!ing.isEmpty()) {
                ItemStack[] options = ing.getItems();
                cells.add(options[i % options.length].copyWithCount(1));
            }
        }
        pattern = cells.toArray(new ItemStack[0]);

        boolean same = pattern.length == 4 || pattern.length == 9;
        for (int k = 1; k < pattern.length && same; k++) {
            same = pattern[k].getItem().equals(pattern[0].getItem());
        }
        isCompacter = same;
    }

    /**
     * How many patterns the recipe has: the most items any of its cells accepts, 0 for none.
     */
    public static int getRecipeNum(RecipeHolder<CraftingRecipe> recipe) {
        int n = 0;
        for (Ingredient ing : recipe.value().getIngredients()) {
            n = Math.max(n, ing.getItems().length);
        }
        return n;
    }

    public ItemStack[] getPattern() {
        return pattern;
    }

    public int ingredientCount() {
        return pattern.length;
    }
}
