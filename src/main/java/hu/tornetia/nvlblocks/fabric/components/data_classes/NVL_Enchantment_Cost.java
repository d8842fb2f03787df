/*
 * Running totals of books and lazurite, used to compare a stock against a requirement.
 * setFromProcessResult replaces the totals, the enchanted stack and the result stacks together.
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

import net.minecraft.class_1799;

/**
 * Holds a book and lazurite cost together with the resulting stacks
 */

public class NVL_Enchantment_Cost
{

	private int book=0, lazurite=0;

	private class_1799 enchanted = class_1799.field_8037;

	private final ArrayList < class_1799 > resultList = new ArrayList <> ();

	public NVL_Enchantment_Cost (){}

	public void addBook ( int amount )
	{
		book += amount;
	}

	public void addLazurite ( int amount )
	{
		lazurite += amount;
	}

	public int getBook()
	{
		return book;
	}

	public int getLazurite()
	{
		return lazurite;
	}

	public class_1799 getEnchanted()
	{
		return enchanted;
	}


	public boolean hasEnough ( NVL_Enchantment_Cost required )
	{
		// Both totals must reach the required ones: 3 books and 5 lazurite pass against 3 and 4
		// but fail against 4 and 1.
		return book >= required.getBook() && lazurite >= required.getLazurite () ;
	}


	public ArrayList< class_1799 > getResultList()
	{
		return resultList;
	}

	public void setFromProcessResult ( NVL_Enchantment_Process_Result res )
	{
		// The result's cost becomes the lazurite total.
		lazurite = res.cost;
		// Clearing first drops earlier results; the same list object is kept, so a list got from
		// getResultList shows the new contents.
		resultList.clear();
		resultList.addAll ( res.ResultsList );
		enchanted = res.Result;
		book = res.bookCost;
	}

}
