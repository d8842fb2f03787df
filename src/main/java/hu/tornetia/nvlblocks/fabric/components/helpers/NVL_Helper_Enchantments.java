package hu.tornetia.nvlblocks.fabric.components.helpers;

import hu.tornetia.nvlblocks.fabric.components.data_classes.NVL_Enchantment_Process_Result;
import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_2371;

public class NVL_Helper_Enchantments {
    /**
     * Returns all the enchantments on an item as an {@link ArrayList} of {@link class_1889}
     * @param stack the {@link class_1799} to evaluate
     * @return <code>ArrayList</code> containing all the {@link class_1889}s on the item
     */
    public static ArrayList<class_1889> getItemStackEnchantments(class_1799 stack) {
        // This is always a new list, and it is empty when the stack has no enchantments.
        final ArrayList<class_1889> r = new ArrayList<>();
        final Map<class_1887, Integer> e = class_1890.method_8222(stack);
        if (!e.isEmpty()) {
            for (final Map.Entry<class_1887, Integer> entry : e.entrySet())
                r.add(new class_1889(entry.getKey(), entry.getValue()));
        }
        return r;
    }

    /**
     * Checks if an item({@link class_1799}) has the given enchantment
     * @param stack {@link class_1799} to check the enchantments of
     * @param instance {@link class_1889} to check against the {@link class_1799}
     * @return <code>boolean</code> true if the item has the enchantment
     */
    public static boolean hasEnchantment(class_1799 stack,class_1889 instance){
        // Matches on enchantment type alone; the level on either side is ignored.
        boolean r=false;
        for(final class_1889 e:getItemStackEnchantments(stack))
            if(e.field_9093.equals(instance.field_9093)) {
                r = true;
                break;
            }
        return r;
    }

    /**
     * Adds an enchantment to an item ({@link class_1799})
     * @param stack {@link class_1799} to modify
     * @param instance {@link class_1889} to add
     * @return <code>boolean</code> true if the adding was successful
     */
    public static boolean addEnchantmentToItemStack(class_1799 stack, class_1889 instance) {
        boolean r=true;
        // Enchanted books take the enchantment unconditionally, so r stays true for them. Other
        // items need method_8192 to allow it and must not already carry that enchantment at any
        // level.
        if(stack.method_31574(class_1802.field_8598))
            class_1772.method_7807(stack, instance);
        else
            if(instance.field_9093.method_8192(stack)&&!hasEnchantment(stack,instance))
                stack.method_7978(instance.field_9093, instance.field_9094);
            else
                r=false;
        return r;
    }

    /**
     * Checks if an enchanted book is empty
     * @param stack potential enchanted book
     * @return <code>boolean</code> true if it's an enchanted book and is empty
     */
    public static boolean isEnchantedBookEmpty(class_1799 stack){
        return stack.method_31574(class_1802.field_8598)&&class_1772.method_7806(stack).isEmpty();
    }

    /**
     * sets the stack count or returns EMPTY if 0
     * @param source {@link class_1799} to use as template
     * @param count new stack count
     * @return {@link class_1799} with the new stack count
     */
    private static class_1799 setStack(class_1799 source,int count){
        // A count of 0 or less yields field_8037 instead of a copy of the template.
        final class_1799 r = count>0 ? source.method_7972():class_1799.field_8037;
        r.method_7939(count);
        return r;
    }

    /**
     * checks if two {@link class_1889}s are completely equal.
     * @param one {@link class_1889}
     * @param two {@link class_1889}
     * @return <code>boolean</code> true if both are the same
     */
    public static boolean isEnchantmentMatchWithLevel(class_1889 one,class_1889 two){
        return one.field_9093.equals(two.field_9093)&&one.field_9094==two.field_9094;
    }

    /**
     * Draws the enchantment cost for resulting inventory update after enchantment extraction.
     * @param book_cost number of removed books
     * @param lazuriteCost number of removed lazurite
     * @param inv slot inventory
     */
    public static void drawEnchantmentCost(int book_cost,int lazuriteCost,class_2371<class_1799> inv,int bookIdx,int lBlockIdx,int lIdx){
        if(bookIdx>0&&bookIdx<inv.size())
            if(book_cost>0)
                if(!inv.get(bookIdx).method_7960()) {
                    final int have = inv.get(bookIdx).method_7947();
                    // Taking as many books as are present, or more, empties the slot.
                    if(have>book_cost)
                        inv.get(bookIdx).method_7939(have - book_cost);
                    else inv.set(bookIdx,class_1799.field_8037);
                }
        if(lazuriteCost>0) {//9 normal or 1 block
            // Lazurite is pooled with each block worth 9. For example, 5 loose and 2 blocks give
            // 23; a cost of 10 leaves 13, stored as 4 loose and 1 block.
            final int have=inv.get(lIdx).method_7947()+inv.get(lBlockIdx).method_7947()*9;
            int leftSmall=0;
            int leftBig=0;
            final int left = have - lazuriteCost;
            // When the cost meets or exceeds the pool, both slots are left with nothing.
            if(left>0) {
                leftSmall = left % 9;
                leftBig = left / 9;
            }
            inv.set(lIdx,new class_1799(class_1802.field_8759,leftSmall));
            if(leftBig>0) inv.set(lBlockIdx,new class_1799(class_1802.field_8055,leftBig));
            else inv.set(lBlockIdx,class_1799.field_8037);
        }
    }
    /**
     * Draws the enchantment cost for preview after enchantment. At the end won't remove anything. The items will be left in the outputs, the cost will calculated, and the src will be the preview.
     * @param bookCost number of removed books
     * @param lazurite_cost number of removed lazurite
     * @param inv slot inventory
     * @param Books stack to represent the book in the results
     * @param LazuriteBlock stack to represent the lazuriteBlock in the results
     * @param Lazurite stack to represent the lazurite in the results
     */
    public static void displayEnchantmentCost(
            int bookCost,
            int lazurite_cost,
            class_2371<class_1799> inv,
            int bookIdx,
            int lBlockIdx,
            int lIdx,
            class_1799 Books,
            class_1799 LazuriteBlock,
            class_1799 Lazurite
    ){
        if(bookIdx>0&&bookIdx<inv.size())
            inv.set(bookIdx,setStack(Books,bookCost));
        {//9 normal or 1 block
            // The preview splits the cost the same way: 23 shows as 5 lazurite and 2 blocks, and a
            // zero part shows as field_8037 through setStack.
            final int leftSmall=lazurite_cost%9;
            inv.set(lIdx,setStack(Lazurite,leftSmall));
        }
        {//9 normal or 1 block
            final int leftBig=lazurite_cost/9;
            inv.set(lBlockIdx,setStack(LazuriteBlock,leftBig));
        }
    }

    /**
     * Calculates the enchantment cost of the given {@link class_1799} and {@link ArrayList} of books
     * @param src {@link class_1799} as the source of enchantments
     * @param books to extract the enchantments from
     * @return calculated cost as {@link  NVL_Enchantment_Process_Result}
     */
    public static NVL_Enchantment_Process_Result calculateEnchantmentCost(class_1799 src,ArrayList<class_1799> books) {
        final NVL_Enchantment_Process_Result r = new NVL_Enchantment_Process_Result();
        final ArrayList<class_1889> sources = getItemStackEnchantments(src);
        // Result is built from method_7972() of src rather than src itself, and only enchanted
        // books among the inputs add to it.
        r.Result = src.method_7972();
        for(final class_1799 book:books) {
            if(book.method_7909().equals(class_1802.field_8598))
                for(final class_1889 instance:getItemStackEnchantments(book))
                    if(addEnchantmentToItemStack(r.Result, instance)) {
                        // Each applied enchantment costs 2^(level-1): level 1 costs 1, level 3
                        // costs 4 and level 5 costs 16.
                        r.cost+=(int)Math.pow(2,instance.field_9094-1);
                        sources.add(instance);
                    }
        }
        return r;
    }

    /**
     * Enchants the given {@link class_1799} with the given {@link ArrayList} of books
     * @param src {@link class_1799} source item
     * @param books {@link ArrayList} source books
     * @return {@link NVL_Enchantment_Process_Result} structure, contains the calculated cost, the enchanted item, and also the changed books
     */
    public static NVL_Enchantment_Process_Result enchantStack(class_1799 src,ArrayList<class_1799> books) {
        final NVL_Enchantment_Process_Result r = new NVL_Enchantment_Process_Result();
        r.Result = src.method_7972();
        // ResultsList gets exactly one entry per input stack, in the same order; non-book stacks
        // are passed through as the same object.
        for(class_1799 book:books){class_1799 remaining=book;
            if(book.method_7909().equals(class_1802.field_8598)){remaining=new class_1799(class_1802.field_8598);
                for(final class_1889 instance:getItemStackEnchantments(book)){
                    // Enchantments the result cannot take move onto a fresh book, so none from the
                    // input books is dropped. A book left with none becomes field_8529.
                    if(addEnchantmentToItemStack(r.Result,instance))
                        r.cost+=(int)Math.pow(2,instance.field_9094-1);
                    else addEnchantmentToItemStack(remaining, instance);
                }if(isEnchantedBookEmpty(remaining))
                    remaining=new class_1799(class_1802.field_8529);
            }
            r.ResultsList.add(remaining);
        }
        return r;
    }

    /**
     * Calculates the cost of extracting every enchantment of an item into separate books
     * @param src {@link class_1799} can be anything, enchanted item stacks are also acceptable
     * @return {@link NVL_Enchantment_Process_Result} structure, contains the number of used books, the calculated cost, and also the resulting books
     */
    public static NVL_Enchantment_Process_Result calculateEnchantmentExtractionCost(class_1799 src) {
        final NVL_Enchantment_Process_Result r = new NVL_Enchantment_Process_Result();
        final ArrayList<class_1889> sources = getItemStackEnchantments(src);
        // An enchanted book with at most one enchantment gives an empty result with zero cost.
        if(sources.size()>1||!src.method_7909().equals(class_1802.field_8598)) {
            for(final class_1889 instance:sources) {
                // One book per extracted-book slot, nine at most.
                if (r.ResultsList.size() <9) {
                    final class_1799 book = new class_1799(class_1802.field_8598);
                    class_1772.method_7807(book, instance);
                    r.cost+=(int)Math.pow(2,instance.field_9094-1);
                    r.ResultsList.add(book);
                    r.bookCost++;
                }
            }
            // For example, a book holding 3 enchantments yields 3 result books but a bookCost of
            // 2.
            if(src.method_7909().equals(class_1802.field_8598)&&r.bookCost>1)
                r.bookCost--;//conversion returns 1 less if it was already an enchanted book
        }
        return r;
    }

    /**
     * Removes the enchantment from src to an empty book
     * @param src the target item stack
     * @param toRemove the item stack containing the level of the enchantment
     * @return NVL_Enchantment_Process_Result containing the result of the removal<br>
     * the toRemove should contain exactly one enchantment, otherwise nothing is removed.
     */
    public static NVL_Enchantment_Process_Result removeEnchantment(class_1799 src,class_1799 toRemove) {
        final NVL_Enchantment_Process_Result r = new NVL_Enchantment_Process_Result();
        // For a non-book src, Result is src itself and src is changed in place: its "Enchantments"
        // tag is removed and the kept ones are added back.
        r.Result=src;
        if(!isEnchantedBookEmpty(toRemove)) {
            final ArrayList<class_1889> enc = getItemStackEnchantments(toRemove);
            // Only a book carrying exactly one enchantment is acted on; anything else leaves src
            // as it is and is logged.
            if(enc.size()==1) {
                final class_1889 e = enc.get(0);
                final ArrayList<class_1889> src_enchantments = getItemStackEnchantments(src);
                if(src.method_7909().equals(class_1802.field_8598)) r.Result = new class_1799(class_1802.field_8598, 1);
                else src.method_7983("Enchantments");
                for (final class_1889 instance : src_enchantments)
                    if (!isEnchantmentMatchWithLevel(e,instance)) {
                        if(src.method_7909().equals(class_1802.field_8598))
                            class_1772.method_7807(r.Result, instance);
                        else
                            r.Result.method_7978(instance.field_9093, instance.field_9094);
                    } else {
                        r.cost+=(int)Math.pow(2,instance.field_9094-1);
                        // bookCost is assigned rather than added, so it stays at 1 however many
                        // entries match.
                        r.bookCost=1;
                    }
                // A book stripped of everything becomes a plain field_8529 stack.
                if(isEnchantedBookEmpty(r.Result))
                    r.Result=new class_1799(class_1802.field_8529,1);
            }
            else NVL_Config.nvlLogger.logLine("ENCH","enc size not 1: "+enc.size());
        }else NVL_Config.nvlLogger.logLine("ENCH","book empty");
        return r;
    }
}
