/*
 * Links one target stack to a growing list of recipes, each read back by index.
 */
package hu.tornetia.nvlblocks.dataclasses;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class NVLRecipeItem {

    private ItemStack target;
    private ArrayList<IRecipe> recipes = new ArrayList();
    
    public NVLRecipeItem(final ItemStack newTarget) {
        target = newTarget;
    }

    public NVLRecipeItem(final ItemStack newTarget, final IRecipe recipe ) {
        target = newTarget;
        recipes.add(recipe);
    }
    
    public int getRecipeCount() {
        return recipes.size();
    }
    
    public void addRecipe(IRecipe newRecipe) {
        recipes.add(newRecipe);
    }
    
    public IRecipe getRecipe(int index) {
        // An index at or past the end gives null; a negative index still reaches ArrayList.get,
        // which throws.
        return index < recipes.size() ? recipes.get(index) : null;
    }
    
    public boolean isEqual(final ItemStack compare) {
        // Matching goes entirely through the stored target's func_185136_b, so the target must be
        // non-null.
        return target.func_185136_b(compare);
    }
    
    public ItemStack getTarget() {
        return target;
    }
    
}
