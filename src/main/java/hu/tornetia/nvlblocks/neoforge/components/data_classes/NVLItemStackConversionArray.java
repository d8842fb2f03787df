/*
 * Keeps source and result stacks in two parallel lists, where add appends to both so position i in
 * each forms one conversion. get and findPair hand back copies of the stored stacks as an
 * NVLItemStackPair, returning null when the index is out of range or no source item matches.
 */
package hu.tornetia.nvlblocks.neoforge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class NVLItemStackConversionArray {
    
    public static class NVLItemStackPair {
        public ItemStack source;
        public ItemStack result;
        
        public NVLItemStackPair(ItemStack src, ItemStack dst) {
            // Copies let the caller change the pair's stacks without altering the stored lists.
            source = src.copy();
            result = dst.copy();
        }
        
        public String displayAsString() {
            return "Source: " + source.toString() + ", Result: " + result.toString();
        }
    }        

    public final ArrayList<ItemStack> SRC_LIST = new ArrayList<>();
    public final ArrayList<ItemStack> DST_LIST = new ArrayList<>();
    
    /**
     * Stacks are stored as given, not copied, so later changes to the passed stacks show up in the
     * lists.
     */
    public void add(ItemStack Source, ItemStack Result) {
        SRC_LIST.add(Source);
        DST_LIST.add(Result);
    }
    
    public boolean isEmpty() {
        // Only SRC_LIST is checked, relying on add keeping both lists the same length.
        return SRC_LIST.isEmpty();
    }
    
    public int size() {
        return SRC_LIST.size();
    }
    
    public NVLItemStackPair get(int index) {
        NVLItemStackPair r = null;
        if (index > -1 && index < SRC_LIST.size()) {
            r = new NVLItemStackPair(SRC_LIST.get(index), DST_LIST.get(index));
        }
        return r;
    }
    
    public ArrayList<ItemStack> getSources() {
        return SRC_LIST;
    }
    
    public ArrayList<ItemStack> getResults() {
        return DST_LIST;
    }
    
    public NVLItemStackPair findPair(ItemStack check) {
        NVLItemStackPair r = null;
        // Stops at the first source whose item type matches, ignoring count and components, so a
        // stack of 1 and a stack of 64 of the same item find the same entry.
        for (int i = 0; i < SRC_LIST.size() && r == null; i++) {
            if (SRC_LIST.get(i).getItem().equals(check.getItem())) {
                r = new NVLItemStackPair(SRC_LIST.get(i), DST_LIST.get(i));
            }
        }
        return r;
    }
}
