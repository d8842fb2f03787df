/*
 * Stores source and result stacks in two parallel lists, index i of one pairing with index i of
 * the other, and returns them as pairs looked up by index or by a matching stack.
 */
package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class NVL_ItemStack_Conversion_Array {

    public static class NVLItemStackPair{
        public ItemStack source;
        public ItemStack result;

        public NVLItemStackPair(ItemStack Source, ItemStack result){
            this.source = Source.m_41777_();
            this.result = result.m_41777_();
        }

        public String displayAsString(){
            return "Source: "+this.source.toString()+", Result: "+this.result.toString();
        }
    }

    public final ArrayList<ItemStack> SRC_LIST = new ArrayList<>();
    public final ArrayList<ItemStack> DST_LIST = new ArrayList<>();

    /**
     * Both lists grow together here; adding to SRC_LIST or DST_LIST directly would break the index
     * pairing that get and findPair rely on.
     */
    public void add(ItemStack Source, ItemStack Result){
        this.SRC_LIST.add(Source);
        this.DST_LIST.add(Result);
    }

    public boolean isEmpty() { return this.SRC_LIST.isEmpty(); }

    public int size(){ return this.SRC_LIST.size(); }
    public NVLItemStackPair get(int index){
        NVLItemStackPair pair = null;
        // Indexes outside the list yield null rather than throwing.
        if (index >-1 && index < this.SRC_LIST.size()){
            pair = new NVLItemStackPair(this.SRC_LIST.get(index), this.DST_LIST.get(index));
        }
        return pair;
    }

    public ArrayList<ItemStack> getSources(){ return this.SRC_LIST; }

    public ArrayList<ItemStack> getResults(){ return this.DST_LIST; }

    public NVLItemStackPair findPair(ItemStack check){
        NVLItemStackPair pair = null;
        for (int i=0 ; i<this.SRC_LIST.size() && pair == null ; i++){
            // Only m_41720_ values are compared, and the loop ends at the first match, so earlier
            // entries win; no match returns null.
            if (this.SRC_LIST.get(i).m_41720_().equals(check.m_41720_())){
                pair = new NVLItemStackPair(this.SRC_LIST.get(i), this.DST_LIST.get(i));
            }
        }
        return pair;
    }
}
