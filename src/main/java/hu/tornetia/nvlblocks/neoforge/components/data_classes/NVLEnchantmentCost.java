/*
 * Mutable tally of book and lazurite amounts plus an enchanted stack and a result list, filled
 * either by incremental adds or in one step from an NVLEnchantmentProcessResult. hasEnough
 * compares two tallies count by count.
 */
package hu.tornetia.nvlblocks.neoforge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class NVLEnchantmentCost {
    private int book = 0;
    private int lazurite = 0;
    private ItemStack enchanted = ItemStack.EMPTY;
    private final ArrayList<ItemStack> resultList = new ArrayList<>();
    
    public void addBook(int amount) {
        book += amount;
    }
    
    public void addLazurite(int amount) {
        lazurite += amount;
    }
    
    public int getBook() {
        return book;
    }
    
    public int getLazurite() {
        return lazurite;
    }
    
    public ItemStack getEnchanted() {
        return enchanted;
    }
    
    public boolean hasEnough(NVLEnchantmentCost required){
        // Both counts must reach the required ones; for example book 3 and lazurite 5 against 2
        // and 6 fails on lazurite.
        return book >= required.getBook() && lazurite >= required.getLazurite();
    }
    
    /**
     * Returns the live list, so changes made by the caller affect this object.
     */
    public ArrayList<ItemStack> getResultList() {
        return resultList;
    }

    /**
     * Overwrites rather than adds: lazurite takes res.cost, book takes res.bookCost, and the list
     * is cleared then refilled with the same stack references.
     */
    public void setFromProcessResult(NVLEnchantmentProcessResult res) {
        lazurite = res.cost;
        resultList.clear();
        resultList.addAll(res.ResultsList);
        enchanted = res.Result;
        book = res.bookCost;
    }
}
