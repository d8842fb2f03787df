package hu.tornetia.nvlblocks.common.dataclasses;

import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class NVLRecipeItem {
	private ItemStack target;
	/**
	 * Recipes keep insertion order. The target stack is stored as given, not copied.
	 */
	private ArrayList<IRecipe> recipes = new ArrayList<IRecipe>();

	/**
	 * Modified recipe class that stores an ItemStack can contain a recipe or a list of recipes These
	 * recipe services can be used for getting quick access to the stored recipes.
	 * 
	 * @param newTarget It is needed for creating the recipe class
	 */
	public NVLRecipeItem(ItemStack newTarget) {
		target = newTarget;
	}

	/**
	 * Modified recipe class that stores an ItemStack can contain a recipe or a list of recipes These
	 * recipe services can be used for getting quick access to the stored recipes.
	 * 
	 * @param newTarget It is needed for creating the recipe class
	 * @param recipe The first recipe
	 */
	public NVLRecipeItem(ItemStack newTarget, IRecipe recipe) {
		target = newTarget;
		recipes.add(recipe);
	}

	/**
	 * Recipe count of this class.
	 * 
	 * @return int
	 */
	public int getRecipeCount() {
		return recipes.size();
	}

	/**
	 * Adding one recipe to the recipe-list
	 * 
	 * @param newRecipe
	 */
	public void addRecipe(IRecipe newRecipe) {
		recipes.add(newRecipe);
	}

	/**
	 * Get recipe from the list
	 * 
	 * @param index
	 * @return IRecipe
	 */
	public IRecipe getRecipe(int index) {
		// An index past the end gives null, while a negative index throws from ArrayList.
		return index < recipes.size() ? recipes.get(index) : null;
	}

	/**
	 * Comparing NVLRecipeItems with the same "recipe result"
	 * 
	 * @param compare
	 * @return boolean
	 */
	public boolean isEqual(ItemStack compare) {
		return NVLModuleItemStackHelper.CompareStacks(target, compare);
	}

	/**
	 * Get the Recipe's result
	 * 
	 * @return ItemStack
	 */
	public ItemStack getTarget() {
		return target;
	}
}
