/*
 * Plain holder for one enchanting outcome: the main result stack, a list of result stacks, and the
 * lazurite and book costs that NVLEnchantmentCost.setFromProcessResult copies out.
 */
package hu.tornetia.nvlblocks.neoforge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class NVLEnchantmentProcessResult {
    public ItemStack Result = ItemStack.EMPTY;
    public ArrayList<ItemStack> ResultsList = new ArrayList<>();
    public int cost =0;
    public int bookCost = 0;
}
