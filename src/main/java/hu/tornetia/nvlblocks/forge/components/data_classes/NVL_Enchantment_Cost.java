/*
 * Tallies book and lazurite counts for an enchantment alongside the enchanted stack and a result
 * list; setFromProcessResult overwrites them and hasEnough compares them.
 */
package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class NVL_Enchantment_Cost {

    private int book = 0;
    private int lazurite = 0;
    private ItemStack enchanted = ItemStack.f_41583_;
    private final ArrayList<ItemStack> resultList = new ArrayList<>();

    public void addBook(int amount){ book += amount; }

    public void addLazurite(int amount){ lazurite += amount; }

    public int getBook(){ return book; }

    public int getLazurite() { return lazurite; }

    public ItemStack getEnchanted(){ return enchanted; }

    public boolean hasEnough(NVL_Enchantment_Cost required){
        // Equal counts are enough: 2 books and 5 lazurite against a requirement of 2 and 3 returns
        // true.
        return ((this.book >= required.getBook()) && (this.lazurite >= required.getLazurite()));
    }

    public ArrayList<ItemStack> getResultList(){ return resultList; }

    public void setFromProcessResult(NVL_Enchantment_Process_Result res){
        this.lazurite = res.cost;
        // Clearing and refilling keeps the same list object, so lists obtained earlier from
        // getResultList see the new entries.
        this.resultList.clear();
        this.resultList.addAll(res.ResultsList);
        this.enchanted = res.Result;
        this.book = res.bookCost;
    }

}
