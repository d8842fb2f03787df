/*
 * Holds book and lazurite counts, plus the enchanted stack and the result stacks once filled from
 * an NVLEnchantmentProcessResult. hasEnough compares two instances count by count.
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

import net.minecraft.class_1799;

public class NVLEnchantmentCost {

	private int book = 0;
	private int lazurite = 0;
	private class_1799 enchanted = class_1799.field_8037;
	private final ArrayList<class_1799> resultList = new ArrayList<>();
	
	public NVLEnchantmentCost() {}
	
	public void addBook(int amount) {book+=amount;}
	public void addLazurite(int amount) {lazurite+=amount;}
	
	public int getBook() {return book;}
	public int getLazurite() {return lazurite;}
	
	public class_1799 getEnchanted() { return enchanted; }
	
	/**
	 * True only if both counts reach the required ones. For example, book 2 and lazurite 5 against
	 * a requirement of 1 and 6 give false.
	 */
	public boolean hasEnough(NVLEnchantmentCost required) {
		return  (book >= required.getBook()) && (lazurite >= required.getLazurite());
	}
	
	public ArrayList<class_1799> getResultList() { return resultList; }
	
	/**
	 * Overwrites every field rather than adding to it. resultList is the same list object, cleared
	 * and then refilled, so a list obtained earlier from getResultList shows the new contents.
	 */
	public void setFromProcessResult(NVLEnchantmentProcessResult res) {
		lazurite = res.cost;
		resultList.clear();
		resultList.addAll(res.ResultsList);
		enchanted = res.Result;
		book = res.bookCost;
	}
}
