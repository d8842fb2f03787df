/*
 * Mutable holder read by NVLEnchantmentCost.setFromProcessResult, which copies cost into lazurite,
 * bookCost into book, and Result and ResultsList into its stack fields.
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

import net.minecraft.class_1799;

public class NVLEnchantmentProcessResult {
	
	public class_1799 Result = class_1799.field_8037;
	public ArrayList<class_1799> ResultsList = new ArrayList<>();
	public int cost = 0;
	public int bookCost = 0;
	
	public NVLEnchantmentProcessResult() {	}
	
	/**
	 * Joins cost, bookCost, Result's string form and the list size with commas, for example
	 * "3,1,<stack>,2".
	 */
	public String DisplayAsString() {
		return cost+","+bookCost+","+Result+","+ResultsList.size();
	}
}
