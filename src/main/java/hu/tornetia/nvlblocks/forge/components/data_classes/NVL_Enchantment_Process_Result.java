/*
 * Plain holder read by setFromProcessResult, where cost becomes lazurite, bookCost becomes book
 * and Result becomes the enchanted stack.
 */
package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class NVL_Enchantment_Process_Result {

    public ItemStack Result = ItemStack.f_41583_;
    public ArrayList<ItemStack> ResultsList = new ArrayList<>();
    public int cost = 0;
    public int bookCost = 0;

}
