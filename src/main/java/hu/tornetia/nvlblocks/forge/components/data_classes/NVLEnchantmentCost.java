/*
 * Running total of books and lapis for an enchantment, together with the enchanted item and the
 * result list taken from a process result. hasEnough compares two totals, and setFromProcessResult
 * replaces every field.
 */
package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class NVLEnchantmentCost {
    private int book;
    private int lazurite;
    private ItemStack enchanted;
    private final ArrayList<ItemStack> resultList;

    public NVLEnchantmentCost() {
        this.book = 0;
        this.lazurite = 0;
        this.enchanted = ItemStack.EMPTY;
        this.resultList = new ArrayList<>();
    }

    public void addBook(int amount) {
        this.book += amount;
    }

    public void addLazurite(int amount) {
        this.lazurite += amount;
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

    /**
     * Both amounts must be met, e.g. 3 books and 10 lapis pass against 2 and 10 but fail against 4
     * and 5.
     */
    public boolean hasEnough(NVLEnchantmentCost required) {
        return this.book >= required.getBook() && this.lazurite >= required.getLazurite();
    }

    public ArrayList<ItemStack> getResultList() {
        // The live list is returned, so edits by the caller change this object.
        return this.resultList;
    }

    public void setFromProcessResult(NVLEnchantmentProcessResult res) {
        // The process result's cost maps to lazurite and its bookCost maps to book.
        this.lazurite = res.cost;
        // The final list is refilled in place, so references obtained from getResultList keep
        // seeing the current results.
        this.resultList.clear();
        this.resultList.addAll(res.ResultsList);
        this.enchanted = res.Result;
        this.book = res.bookCost;
    }
}
