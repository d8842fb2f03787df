package hu.tornetia.nvlblocks.neoforge.components.helpers;

import hu.tornetia.nvlblocks.neoforge.components.data_classes.NVLEnchantmentProcessResult;
import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.items.ItemStackHandler;

public class NVLHelperEnchantments implements NVLInterfaceLogger {

    /**
     * Enchanted books keep their enchantments in STORED_ENCHANTMENTS and other items in
     * ENCHANTMENTS, so the component read depends on the item. The result is never null; it is an
     * empty list when there are no enchantments.
     */
    public static ArrayList<EnchantmentInstance> getItemStackEnchantments(final ItemStack stack) {
        ArrayList<EnchantmentInstance> r = new ArrayList<>();
        ItemEnchantments e = null;
        if (stack.is(Items.ENCHANTED_BOOK)) {
            if (stack.has(DataComponents.STORED_ENCHANTMENTS)) {
                e = stack.get(DataComponents.STORED_ENCHANTMENTS);
            }
        } else if (stack.has(DataComponents.ENCHANTMENTS)) {
            e = stack.get(DataComponents.ENCHANTMENTS);
        }
        if (e != null && !e.isEmpty()) {
            for (Object2IntMap.Entry<Holder<Enchantment>> entry : e.entrySet()) {
                r.add(new EnchantmentInstance(entry.getKey(), entry.getIntValue()));
            }
        }
        return r;
    }

    /**
     * True for an enchanted book with no stored enchantment; any other stack gives false.
     */
    public static boolean isEnchantedBookEmpty(final ItemStack stack) {
        boolean r = stack.is(Items.ENCHANTED_BOOK);
        if (r && stack.has(DataComponents.STORED_ENCHANTMENTS)) {
            ItemEnchantments e = stack.get(DataComponents.STORED_ENCHANTMENTS);
            r = e == null || e.isEmpty();
        }
        return r;
    }

    /**
     * Returns a copy of source with the given count. A count of zero or less gives the empty stack
     * instead.
     */
    private static ItemStack setStack(final ItemStack source, final int count) {
        ItemStack r = (count > 0 ? source.copy() : ItemStack.EMPTY);
        r.setCount(count);
        return r;
    }

    /**
     * The book slot is only touched when bookIdx is above 0 and inside the handler. Lapis is
     * pooled with each block worth 9 and then split again. For example, 5 lapis plus 2 blocks is
     * 23; a cost of 10 leaves 13, which becomes 4 lapis and 1 block. Blocks go up to a stack, the
     * rest stays lapis. If the cost reaches or exceeds the pool, both lapis slots end up empty.
     */
    public static void drawEnchantmentCost(final int b_cost, final int l_cost, ItemStackHandler inv,
            final int bookIdx, final int lBlockIdx, final int lIdx) {
        if (bookIdx > 0 && bookIdx < inv.getSlots() && b_cost > 0) {
            if (!inv.getStackInSlot(bookIdx).isEmpty()) {
                int have = inv.getStackInSlot(bookIdx).getCount();
                if (have > b_cost) {
                    inv.getStackInSlot(bookIdx).setCount(have - b_cost);
                } else {
                    inv.setStackInSlot(bookIdx, ItemStack.EMPTY);
                }
            }
        }
        if (l_cost > 0) {
            int have = inv.getStackInSlot(lIdx).getCount() + (inv.getStackInSlot(lBlockIdx).getCount() * 9);
            int left_small = 0;
            int left_big = 0;
            int left = have - l_cost;
            if (left > 0) {
                left_big = Math.min(left / 9, new ItemStack(Items.LAPIS_BLOCK).getMaxStackSize());
                left_small = left - left_big * 9;
            }
            inv.setStackInSlot(lIdx, new ItemStack(Items.LAPIS_LAZULI, left_small));
            if (left_big > 0) {
                inv.setStackInSlot(lBlockIdx, new ItemStack(Items.LAPIS_BLOCK, left_big));
            } else {
                inv.setStackInSlot(lBlockIdx, ItemStack.EMPTY);
            }
        }
    }

    /**
     * Shows a cost as stacks in the slots, with lapis split into blocks of 9 and a remainder. For
     * example, 23 becomes 2 blocks and 5 lapis. A zero part empties its slot.
     */
    public static void displayEnchantmentCost(final int b_cost, final int l_cost, ItemStackHandler inv,
            final int bookIdx, final int lBlockIdx, final int lIdx,
            final ItemStack Books, final ItemStack l_block, final ItemStack Lapis) {
        if (bookIdx > 0 && bookIdx < inv.getSlots()) {
            inv.setStackInSlot(bookIdx, setStack(Books, b_cost));
        }
        int left_small = l_cost % 9;
        inv.setStackInSlot(lIdx, setStack(Lapis, left_small));
        int left_big = l_cost / 9;
        inv.setStackInSlot(lBlockIdx, setStack(l_block, left_big));
    }

    /**
     * Matches by enchantment only, ignoring level. Returns the index of the first match, or -1
     * when there is none.
     */
    public static int getEnchantmentIndexInDataArray(final ArrayList<EnchantmentInstance> list, final EnchantmentInstance compare) {
        int r = -1;
        for (int i = 0; i < list.size() && r == -1; i++) {
            if (isEnchantmentMatch(list.get(i), compare)) {
                r = i;
            }
        }
        return r;
    }

    /**
     *
     * @param one enc1
     * @param two enc2
     * @return if two enchantments are the same and at the same level
     */
    public static boolean isEnchantmentMatchWithLevel(final EnchantmentInstance one, final EnchantmentInstance two) {
        return one.enchantment.equals(two.enchantment) && one.level == two.level;
    }

    /**
     *
     * @param one enc1
     * @param two enc2
     * @return if two enchantments are the same, regardless of level
     */
    public static boolean isEnchantmentMatch(final EnchantmentInstance one, final EnchantmentInstance two) {
        return one.enchantment.equals(two.enchantment);
    }

    /**
     * Works on a copy, so src is not changed. Only enchanted books in the list count, and an
     * enchanted book target accepts any enchantment. An enchantment already on src, or added by an
     * earlier book, is skipped and costs nothing. Each added enchantment costs 2^(level-1): level
     * 1 costs 1 and level 3 costs 4, while level 0 gives 0.5, which the cast turns into 0.
     */
    public static NVLEnchantmentProcessResult calculateEnchantmentCost(final ItemStack src, final ArrayList<ItemStack> books) {
        NVLEnchantmentProcessResult r = new NVLEnchantmentProcessResult();
        ArrayList<EnchantmentInstance> sources = getItemStackEnchantments(src);

        r.Result = src.copy();

        for (ItemStack book : books) {
            //If this book item is an enchanted book
            if (book.getItem().equals(Items.ENCHANTED_BOOK)) {
                //Get enchantments for the book
                ArrayList<EnchantmentInstance> book_enc = getItemStackEnchantments(book);
                //Loop through them
                for (EnchantmentInstance instance : book_enc) {
                    //If its a new enchantment,
                    if (getEnchantmentIndexInDataArray(sources, instance) == -1) {
                        //if the source item can accept it
                        if (r.Result.is(Items.ENCHANTED_BOOK)
                                || instance.enchantment.get().canEnchant(r.Result)) {
                            //Apply the found enchantment to the resulting output object.
                            r.Result.enchant(instance.enchantment, instance.level);
                            //calculate the cost for the enchantment
                            r.cost += (int) Math.pow(2, instance.level - 1);
                            //Add it to the original enchantment list, for next few loops to see
                            sources.add(instance);
                        }
                    }
                }
            }
        }
        return r;
    }

    /**
     * Uses the same acceptance and cost rules as calculateEnchantmentCost, so both give the same
     * cost for the same input. ResultsList gets one entry per input stack, in the same order.
     * Stacks that are not enchanted books are added as the same instance.
     */
    public static NVLEnchantmentProcessResult enchantStack(final ItemStack src, final ArrayList<ItemStack> books) {
        NVLEnchantmentProcessResult r = new NVLEnchantmentProcessResult();
        //Create a result item to compile all enchantments onto
        r.Result = src.copy();
        //A list of enchantments to keep track of what is where
        ArrayList<EnchantmentInstance> sources = getItemStackEnchantments(src);

        for (ItemStack book : books) {
            ItemStack remaining;
            //If this book item is an enchanted book
            if (book.getItem().equals(Items.ENCHANTED_BOOK)) {
                remaining = new ItemStack(Items.ENCHANTED_BOOK);
                //Get enchantments for the book
                ArrayList<EnchantmentInstance> book_enc = getItemStackEnchantments(book);
                //Loop through them
                for (EnchantmentInstance instance : book_enc) {
                    //If its a new enchantment and the source item can accept it
                    if (getEnchantmentIndexInDataArray(sources, instance) == -1
                            && (r.Result.is(Items.ENCHANTED_BOOK)
                                || instance.enchantment.get().canEnchant(r.Result))) {
                        //Apply the found enchantment to the resulting output object.
                        r.Result.enchant(instance.enchantment, instance.level);
                        //calculate the cost for the enchantment
                        r.cost += (int) Math.pow(2, instance.level - 1);
                        //Add it to the original enchantment list, for next few loops to see
                        sources.add(instance);
                        //If the enchantment was not applied,
                    } else {
                        //keep it in our remaining item
                        remaining.enchant(instance.enchantment, instance.level);
                    }
                }

                // remaining is always an enchanted book, so this is true only when every
                // enchantment was applied. The spent book then becomes a plain book.
                if (NVLHelperEnchantments.isEnchantedBookEmpty(remaining)) {
                    remaining = new ItemStack(Items.BOOK);
                }
            } else {
                remaining = book;
            }

            //Add to the remaining list, so we remain with the original list size.
            r.ResultsList.add(remaining);
        }
        return r;
    }

    /**
     * Makes one enchanted book per enchantment on src. An enchanted book holding a single
     * enchantment produces nothing, at cost 0. At most 9 books are made, one per extracted-book
     * slot.
     */
    public static NVLEnchantmentProcessResult calculateEnchantmentExtractionCost(final ItemStack src) {
        NVLEnchantmentProcessResult r = new NVLEnchantmentProcessResult();
        ArrayList<EnchantmentInstance> sources = getItemStackEnchantments(src);
        if (sources.size() > 1 || !src.is(Items.ENCHANTED_BOOK)) {
            for (EnchantmentInstance instance : sources) {
                if (r.ResultsList.size() < 9) {
                    ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
                    book.enchant(instance.enchantment, instance.level);
                    r.cost += (int) Math.pow(2, instance.level - 1); //Apply enchantment cost.
                    r.ResultsList.add(book);
                    r.bookCost++;
                }
            }
            // For an enchanted book source, one fewer book is charged. For example, 3 enchantments
            // give 3 books but a bookCost of 2.
            if (src.is(Items.ENCHANTED_BOOK) && r.bookCost > 1) {
                r.bookCost--;
            }
        }
        return r;
    }

    /**
     * Result is src itself, not a copy, so src is changed in place. toRemove must be an enchanted
     * book with exactly one enchantment; otherwise the case is logged and src, cost and bookCost
     * stay unchanged. Only enchantments matching both type and level are removed.
     */
    public static NVLEnchantmentProcessResult removeEnchantment(final ItemStack src, final ItemStack toRemove) {
        NVLEnchantmentProcessResult r = new NVLEnchantmentProcessResult();
        r.Result = src;

        //Only if toRemove is an enchanted book with stored enchantments
        if (!isEnchantedBookEmpty(toRemove)) {
            //Get enchantment for the book
            ArrayList<EnchantmentInstance> enc = getItemStackEnchantments(toRemove);
            //It has only one enchantment
            if (enc.size() == 1) {
                EnchantmentInstance e = enc.get(0);//Get reference to it
                //Get enchants on the item struck
                ArrayList<EnchantmentInstance> src_enchantments = getItemStackEnchantments(src);
                //Remove all enchantments from target.
                if (src.getItem().equals(Items.ENCHANTED_BOOK)) {
                    src.set(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
                } else {
                    src.set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
                }

                for (EnchantmentInstance instance : src_enchantments) {
                    //If it differs in enchantment or level, do not remove it, just apply it back to src
                    if (!isEnchantmentMatchWithLevel(e, instance)) {
                        src.enchant(instance.enchantment, instance.level);
                    } else {
                        r.cost += (int) Math.pow(2, instance.level - 1);//Match, countup
                        r.bookCost++;
                    }
                }

                if (isEnchantedBookEmpty(r.Result)) {
                    //Turn the emptied result into a plain book.
                    r.Result = new ItemStack(Items.BOOK, 1);
                }
            } else {
                NVLConfig.nvlLogger.logLine(
                        "NVLHelperEnchantments",
                        "enc size not 1: " + enc.size());
            }
        } else {
            NVLConfig.nvlLogger.logLine(
                    "NVLHelperEnchantments",
                    "book not enchanted");
        }
        return r;
    }
}
