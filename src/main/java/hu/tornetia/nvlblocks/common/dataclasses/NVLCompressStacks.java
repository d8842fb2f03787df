package hu.tornetia.nvlblocks.common.dataclasses;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Contains helper methods for converting ItemStacks
 * Makes it possible to automatically compress/decompress stacks
 */
public class NVLCompressStacks implements NVLInterfaceLogger{

	/**
	 * Parallel static lists shared by all instances: Compressibles[i] pairs with Compressed[i].
	 * Each compressible is stored with its count set to the ratio, so there is no separate ratio
	 * list.
	 */
	private static final ArrayList<ItemStack> Compressibles = new ArrayList<ItemStack>();
	private static final ArrayList<ItemStack> Compressed = new ArrayList<ItemStack>();
	
	/**
	 * Returns corresponding index in arrays based on a source ItemStack
	 * @param stack compressible ItemStack
	 * @return index
	 */
	public int getCompressibleIndex(ItemStack stack)
	{
		int r=-1;
		
		// Linear scan that returns the first matching index, or -1 when nothing matches.
		for (int i=0;i<(Compressibles.size())&&(r==-1);i++)
		{
			if (NVLModuleItemStackHelper.CompareStacks(stack, Compressibles.get(i)))
				r = i;
		}
		
		return r;
	}
	
	/**
	 * Returns corresponding index in arrays based on a compressed ItemStack
	 * @param stack compressed ItemStack
	 * @return index
	 */
	public int getCompressedIndex(ItemStack stack)
	{
		int r=-1;
		
		for (int i=0;i<(Compressed.size())&&(r==-1);i++)
		{
			if (NVLModuleItemStackHelper.CompareStacks(stack, Compressed.get(i)))
				r = i;
		}
		
		return r;
	}
	
	/**
	 * Returns compressible ItemStack in corresponding index
	 * @param index index of stack
	 * @return ItemStack
	 */
	public ItemStack getCompressible(int index)
	{
		if ((index > -1) && (index < Compressibles.size()))
			return Compressibles.get(index).func_77946_l();
		return NVLModuleItemStackHelper.EMPTY;
	}
	
	/**
	 * Returns compressed ItemStack in corresponding index
	 * @param index index of stack
	 * @return ItemStack
	 */
	public ItemStack getCompressed(int index)
	{
		if ((index > -1) && (index < Compressed.size()))
			return Compressed.get(index).func_77946_l();
		return NVLModuleItemStackHelper.EMPTY;
	}
	
	/**
	 * Returns compression ratio in corresponding index
	 * @param index index of ratio
	 * @return ratio
	 */
	public int getRatio(int index)
	{
		int r = 0;
		
		// The ratio is the stored compressible's count, which addStacks sets.
		if ((index > -1) && (index < Compressed.size()))
			r = NVLModuleItemStackHelper.getCount(Compressibles.get(index));
		
		return r;
	}
	
	/**
	 * Adding a couple of compressibles into the compression list
	 * @param normal compressible ItemStack
	 * @param comp compressed ItemStack
	 * @param ratio compression ratio
	 */
	public void addStacks(ItemStack normal, ItemStack comp, int ratio)
	{
		// Pairs with an empty side are ignored silently. Duplicates are not checked, so lookups
		// only ever see the first matching pair.
		if ((!NVLModuleItemStackHelper.isEmpty(normal)) &&
			(!NVLModuleItemStackHelper.isEmpty(comp)))
		{
			ItemStack t = normal.func_77946_l();
			NVLModuleItemStackHelper.setCount(t, ratio);
			Compressibles.add(t);
			Compressed.add(comp.func_77946_l());
		}
	}
	
	/**
	 * Adding a couple of compressibles into the compression list
	 * @param normal compressible ItemStack
	 * @param comp compressed Block
	 * @param ratio compression ratio
	 */
	public void addStacks(ItemStack normal, Block comp, int ratio)
	{
		if ((!NVLModuleItemStackHelper.isEmpty(normal)) &&
			(comp != null))
			addStacks(normal,new ItemStack(comp),ratio);
	}
	
	/**
	 * Adding a couple of compressibles into the compression list
	 * @param normal compressible Block
	 * @param comp compressed Block
	 * @param ratio compression ratio
	 */
	public void addStacks(Block normal, Block comp, int ratio)
	{
		if ((normal!=null) && (comp!=null))
			addStacks(new ItemStack(normal),new ItemStack(comp),ratio);
	}
	
	/**
	 * Compress an ItemStack based on available stacks
	 * @param source source ItemStack
	 * @param amount amount of items in the stack
	 * @return an array of item-stacks
	 */
	public ItemStack[] compressStack(ItemStack source,int amount)
	{
		// r[0] holds the compressed output and r[1] the leftover source items. Either stays empty
		// when its count is zero, and both stay empty for an unknown source.
		ItemStack[] r = new ItemStack[2];
		int left;
		int ratio;
		int camount;
		
		r[0] = NVLModuleItemStackHelper.EMPTY;
		r[1] = NVLModuleItemStackHelper.EMPTY;
		
		int idx = getCompressibleIndex(source);
		if (idx > -1)
		{
			ratio = getRatio(idx);
			// The amount parameter, not the source count, decides the result. Example: 20 items at
			// ratio 9 give 2 compressed and 2 left over.
			camount = amount / ratio;
			left = amount % ratio;
			
			if (camount > 0)
			{				
				r[0] = getCompressed(idx);
				NVLModuleItemStackHelper.setCount(r[0], camount);
			}
			
			if (left > 0)
			{
				r[1] = source.func_77946_l();
				NVLModuleItemStackHelper.setCount(r[1], left);
			}
		}
		
		return r;
	}
	
	/**
	 * Decompress an ItemStack based on available stacks
	 * @param source source ItemStack
	 * @return an array of item-stacks, 9 items, not used items are empty
	 */
	public ItemStack[] decompressStack(ItemStack source)
	{		
		// The output is capped at nine stacks, and items beyond what nine stacks hold are not
		// returned.
		ItemStack[] r = new ItemStack[9];
		for (int i=0;i<9;i++)
			r[i]=NVLModuleItemStackHelper.EMPTY;
		
		int idx = getCompressedIndex(source);
		if (idx > -1)
		{
			// Example: 3 compressed at ratio 9 give 27 items, split into stacks of at most
			// func_77976_d() items each.
			int amount = NVLModuleItemStackHelper.getCount(source) * getRatio(idx);
			for (int i=0;(i<9) && (amount > 0); i++)
			{
				r[i] = getCompressible(idx);
				NVLModuleItemStackHelper.setCount(r[i], amount >= r[i].func_77976_d() ? r[i].func_77976_d() : amount);
				// Subtracting the full limit can drive amount negative after the last partial
				// stack, which ends the loop.
				amount-=r[i].func_77976_d();
			}
		}
		return r;
	}
	
	/**
	 * Import recipe-registry and find recipes.
	 * If a recipe found only with one kind of items and results with only one item in stack,
	 * it will be recorded into the compression-list, either for compressing or decompressing
	 */
	public void importRecipes()
	{
		List<IRecipe> recipes = ForgeRegistries.RECIPES.getValues();
		ArrayList<ItemStack> temp = new ArrayList<ItemStack>();
		ItemStack source;
		ItemStack target;
		IRecipe tmpRecipe;
		boolean ok;
		for (int scan=0;scan<recipes.size();scan++)
		{				
			tmpRecipe = recipes.get(scan);
			target = tmpRecipe.func_77571_b();
			// Only recipes producing exactly one item are considered.
			if (NVLModuleItemStackHelper.getCount(target)==1)
			{
				temp.clear();
				for (Ingredient i : tmpRecipe.func_192400_c())
				{
					// Each ingredient is represented by its first matching stack. An ingredient
					// with none becomes empty and fails the check below.
					temp.add(i.func_193365_a().length > 0 ? i.func_193365_a()[0].func_77946_l() : NVLModuleItemStackHelper.EMPTY);									
				}
				
				// At least two ingredients are required, all matching the first. The ingredient
				// count becomes the ratio, so nine identical ingredients give a ratio of 9.
				if (temp.size()>1)
				{
					source = temp.get(0);
					if ((!NVLModuleItemStackHelper.isEmpty(source)) && 
						(NVLModuleItemStackHelper.getCount(source)==1))
					{
						ok=true;
						for (int i=1;(i<temp.size()&&ok);i++)						
							ok=NVLModuleItemStackHelper.CompareStacks(source, temp.get(i));
						if (ok)							
							addStacks(source, target, temp.size());
					}
				}
			}
		}
		
	}
}
