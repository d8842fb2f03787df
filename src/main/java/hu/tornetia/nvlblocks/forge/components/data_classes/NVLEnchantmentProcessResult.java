/*
 * Plain holder filled during enchantment processing and then read by
 * NVLEnchantmentCost.setFromProcessResult; it starts with an empty stack, an empty list and zero
 * costs.
 */
package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class NVLEnchantmentProcessResult {
    public ItemStack Result;
    public ArrayList<ItemStack> ResultsList;
    public int cost;
    public int bookCost;

    public NVLEnchantmentProcessResult() {
        Result = ItemStack.EMPTY;
        ResultsList = new ArrayList<>();
        cost = 0;
        bookCost = 0;
    }
}
