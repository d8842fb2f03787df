/*
 * Conversion table held as two parallel lists, where index i of SRC_LIST converts into index i of
 * DST_LIST. add stores the stacks themselves, while get and findPair return pairs that hold
 * copies.
 */
package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class NVLItemStackConversionArray {
    // Same index used as pair

    public static class NVLItemStackPair {
        public ItemStack source;
        public ItemStack result;

        public NVLItemStackPair(ItemStack src, ItemStack dst) {
            // Copies keep a returned pair from changing the stacks stored in the table.
            this.source = src.copy();
            this.result = dst.copy();
        }

        public String displayAsString() {
            return "Source: " + source.toString() + ", Result: " + result.toString();
        }
    }

    public final ArrayList<ItemStack> SRC_LIST = new ArrayList<>();
    public final ArrayList<ItemStack> DST_LIST = new ArrayList<>();

    public void add(ItemStack Source, ItemStack Result) {
        this.SRC_LIST.add(Source);
        this.DST_LIST.add(Result);
    }

    public boolean isEmpty() {
        // Both lists grow together in add, so checking the source list alone is enough.
        return this.SRC_LIST.isEmpty();
    }

    public int size() {
        return this.SRC_LIST.size();
    }

    public NVLItemStackPair get(int index){
        NVLItemStackPair r = null;
        // An out-of-range index returns null instead of throwing.
        if(index>-1 && index< this.SRC_LIST.size()){
            r = new NVLItemStackPair(this.SRC_LIST.get(index),this.DST_LIST.get(index));
        }
        return r;
    }

    public ArrayList<ItemStack> getSources(){
        // The live lists are returned, and changing just one of them breaks the index pairing.
        return this.SRC_LIST;
    }

    public ArrayList<ItemStack> getResults(){
        return this.DST_LIST;
    }

    public NVLItemStackPair findPair(ItemStack check){
        NVLItemStackPair r = null;

        // The loop stops at the first hit, so earlier entries win when two sources share an item.
        for(int i=0;i<this.SRC_LIST.size()&&r==null;i++){
            // Matching compares only the item type and ignores count and other stack data; with no
            // match the result is null.
            if(this.SRC_LIST.get(i).getItem().equals(check.getItem())){
                r = new NVLItemStackPair(this.SRC_LIST.get(i),this.DST_LIST.get(i));
            }
        }

        return r;
    }

}
