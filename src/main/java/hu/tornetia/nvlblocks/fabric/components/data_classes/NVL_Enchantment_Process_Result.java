/*
 * Mutable holder for a result stack, further stacks, a cost and a book cost, all starting empty or
 * zero.
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

import net.minecraft.class_1799;

public class NVL_Enchantment_Process_Result
{
	public class_1799 Result = class_1799.field_8037;

	public ArrayList< class_1799 > ResultsList = new ArrayList<> ();

	public int cost=0;


	public int bookCost=0;

}
