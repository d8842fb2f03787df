package hu.tornetia.nvlblocks.dataclasses;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

/**
 * Class for storing compressible ItemStack data
 *  Stores compressible stacks and their compressed stacks with the ratio
 *  
 * Use the functions to register and retrieve
 */
public class NVLCompressStacks {
    /**
     * Static and shared by every instance. Both lists are appended together, so index i of each
     * forms one pair.
     */
    private static final ArrayList<ItemStack> Compressibles = new ArrayList();
    private static final ArrayList<ItemStack> Compressed = new ArrayList();
    
    /**
    * Gets the stored item source index of a stack 
    * 
    * @param   stack The ItemStack to look for
    * @return  The index in the array or -1 if not found
    */
    public int getCompressibleIndex(final ItemStack stack) {
        // Linear search where the first match wins, so a pair registered twice always resolves to
        // its first entry. stack must not be null.
        int r = -1;
        for (int i = 0;i < Compressibles.size() && r == -1;i++) {
            if (stack.func_185136_b(Compressibles.get(i))) r = i;
        }
        return r;
    }

    /**
    * Gets the stored item destination index of a stack 
    * 
    * @param   stack The ItemStack to look for
    * @return  The index in the array or -1 if not found
    */    
    public int getCompressedIndex(final ItemStack stack) {
        int r = -1;
        for (int i = 0;i < Compressed.size() && r == -1;i++) {
            if (stack.func_185136_b(Compressed.get(i))) r = i;
        }
        return r;
    }

    /**
    * Gets a compressible stack 
    * 
    * @param   index The array index of the stack to return 
    * @return  The ItemStack as registered or null if not found
    */
    public ItemStack getCompressible(int index) {
        ItemStack r = null;
        if (index > -1 && index < Compressibles.size()) r = Compressibles.get(index).func_77946_l();
        return r;
    }
    
    /**
    * Gets a compressed stack 
    * 
    * @param   index The array index of the stack to return 
    * @return  The ItemStack as registered or null if not found
    */    
    public ItemStack getCompressed(int index) {
        ItemStack r = null;
        if (index > -1 && index < Compressed.size()) r = Compressed.get(index).func_77946_l();
        return r;
    }

    
    /**
    * Gets the compression ratio for a stack 
    * 
    * @param   index The array index of the stack to return 
    * @return  The ratio or 0 if not found
    */
    public int getRatio(int index) {
        int r = 0;
        // The bounds are checked against Compressed but the value is read from Compressibles. This
        // is valid only because both lists always have the same size.
        if (index > -1 && index < Compressed.size()) r = Compressibles.get(index).func_190916_E();//TODO: USE NBT INSTEAD OF THIS
        return r;
    }
    
    /**
    * Adds a stack set to the collection 
    * 
    * @param normal The source item stack
    * @param comp The target item stack
    * @param ratio The compression ratio
    */    
    public void addStacks(final ItemStack normal,final ItemStack comp,int ratio) {
        // A null on either side skips the whole pair, which keeps the two lists aligned.
        if (normal != null && comp != null) {
            ItemStack t = normal.func_77946_l();
            // The ratio lives in the stack count, e.g. ratio 9 stores the source stack with count
            // 9, and getRatio reads it back.
            t.func_190920_e(ratio);
            Compressibles.add(t);//TODO: USE NBT INSTEAD OF SETCOUNT
            Compressed.add(comp.func_77946_l());
        }
    }

    /**
    * Adds a stack set to the collection 
    * 
    * @param normal The source item stack
    * @param comp The target block
    * @param ratio The compression ratio
    */    
    public void addStacks(final ItemStack normal,final Block comp,int ratio) {
        if (normal != null && comp != null) {
            ItemStack t = normal.func_77946_l();
            t.func_190920_e(ratio);
            Compressibles.add(t);//TODO: USE NBT INSTEAD OF SETCOUNT
            Compressed.add(new ItemStack(comp));
        }
    }
    
    /**
    * Adds a stack set to the collection 
    * 
    * @param normal The source block
    * @param comp The target block
    * @param ratio The compression ratio
    */    
    public void addStacks(final Block normal,final Block comp,int ratio) {
        if (normal != null && comp != null) {
            //TODO: USE NBT INSTEAD OF SETCOUNT
            ItemStack t = new ItemStack(normal);
            // The ratio is stored as the count here too, so getRatio works the same for block
            // pairs.
            t.func_190920_e(ratio);
            Compressibles.add(t);
            Compressed.add(new ItemStack(comp));
        }
    }    
}
