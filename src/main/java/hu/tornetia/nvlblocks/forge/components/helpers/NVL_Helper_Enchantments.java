/*
 * Reads, adds and strips enchantments on item stacks, and moves their cost in and out of slots of
 * an ItemStackHandler. getItemStackEnchantments turns a stack's enchantment map into the list that
 * the other methods walk, and addEnchantmentToItemStack decides what may be applied.
 * calculateEnchantmentCost and enchantStack share that rule, so they return the same cost for the
 * same src and books. Each applied or extracted enchantment costs 2^(f_44948_-1).
 * displayEnchantmentCost writes a cost into slots as stacks, and drawEnchantmentCost takes it out
 * of them at nine small items per big one.
 */
package hu.tornetia.nvlblocks.forge.components.helpers;

import hu.tornetia.nvlblocks.forge.components.data_classes.NVL_Enchantment_Process_Result;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.items.ItemStackHandler;

public class NVL_Helper_Enchantments implements NVL_Interface_Logger {
    /**
     * Builds the list by indexing into the map's key set, so entries follow that set's iteration
     * order; an empty map gives an empty list.
     */
    public static ArrayList<EnchantmentInstance> getItemStackEnchantments(ItemStack stack) {
        ArrayList<EnchantmentInstance> r = new ArrayList<>();
        Map<Enchantment, Integer> em = EnchantmentHelper.m_44831_(stack);
        if (!em.isEmpty()) {
            for (int i = 0; i < em.size(); i++) {
                Enchantment e = (Enchantment) em.keySet().toArray()[i];
                int level = em.get(e);
                r.add(new EnchantmentInstance(e, level));
            }
        }
        return r;
    }

    /**
     * Matches on f_44947_ alone, so the same enchantment at a different f_44948_ still counts as
     * present.
     */
    public static boolean hasEnchantment(ItemStack stack, EnchantmentInstance instance) {
        boolean r = false;
        for (EnchantmentInstance e : getItemStackEnchantments(stack)) {
            if (e.f_44947_.equals(instance.f_44947_)) {
                r = true;
                break;
            }
        }
        return r;
    }

    public static boolean addEnchantmentToItemStack(ItemStack stack, EnchantmentInstance instance) {
        boolean r = true;
        // For f_42690_ stacks the instance is always stored through EnchantedBookItem and true is
        // returned, with no m_6081_ or duplicate check. Other stacks need m_6081_ to accept the
        // instance and no entry with the same f_44947_; otherwise nothing changes and false is
        // returned.
        if (stack.m_150930_(Items.f_42690_)) {
            EnchantedBookItem.m_41153_(stack, instance);
        } else if (instance.f_44947_.m_6081_(stack) && !hasEnchantment(stack, instance)) {
            stack.m_41663_(instance.f_44947_, instance.f_44948_);
        } else {
            r = false;
        }

        return r;
    }

    /**
     * Any stack that is not f_42690_ gives false, even when it carries no enchantments.
     */
    public static boolean isEnchantedBookEmpty(ItemStack stack) {
        return stack.m_150930_(Items.f_42690_) && EnchantedBookItem.m_41163_(stack).isEmpty();
    }

    private static ItemStack setStack(ItemStack source, int count) {
        // A count of zero or below yields ItemStack.f_41583_ instead of source.m_41777_(), and
        // m_41764_ then sets the count on whichever stack was chosen.
        ItemStack r = count > 0 ? source.m_41777_() : ItemStack.f_41583_;
        r.m_41764_(count);
        return r;
    }

    public static boolean isEnchantmentMatchWithLevel(EnchantmentInstance one, EnchantmentInstance two) {
        return one.f_44947_.equals(two.f_44947_) && one.f_44948_ == two.f_44948_;
    }

    public static void drawEnchantmentCost(int b_cost, int l_cost, ItemStackHandler inv, int bookIdx, int lBlockIdx, int lIdx) {
        // Slot 0 is never charged, because bookIdx must be above zero. A slot holding b_cost items
        // or fewer is emptied rather than set to zero or below.
        if (bookIdx > 0 && bookIdx < inv.getSlots() && b_cost > 0 && !inv.getStackInSlot(bookIdx).m_41619_()) {
            int have = inv.getStackInSlot(bookIdx).m_41613_();
            if (have > b_cost) {
                inv.getStackInSlot(bookIdx).m_41764_(have - b_cost);
            } else {
                inv.setStackInSlot(bookIdx, ItemStack.f_41583_);
            }
        }
        if (l_cost > 0) {
            // One big item equals 9 small ones. With 5 small, 2 big and l_cost 12: have 23, left
            // 11, which gives 2 small and 1 big. Big items go up to a stack, the rest stays small.
            // If l_cost is at least have, both slots end empty.
            int have = inv.getStackInSlot(lIdx).m_41613_() + inv.getStackInSlot(lBlockIdx).m_41613_() * 9;
            int leftSmall = 0;
            int leftBig = 0;
            int left = have - l_cost;
            if (left > 0) {
                // For example, with left 1000 and m_41741_ returning 64, leftBig is 64 and
                // leftSmall is 424.
                leftBig = Math.min(left / 9, new ItemStack(Blocks.f_50060_).m_41741_());
                leftSmall = left - leftBig * 9;
            }

            // Both slots get new f_42534_ and f_50060_ stacks.
            inv.setStackInSlot(lIdx, new ItemStack(Items.f_42534_, leftSmall));
            if (leftBig > 0) {
                inv.setStackInSlot(lBlockIdx, new ItemStack(Blocks.f_50060_, leftBig));
            } else {
                inv.setStackInSlot(lBlockIdx, ItemStack.f_41583_);
            }
        }
    }

    /**
     * Splits l_cost nine to one between l_block and Lazurite: l_cost 23 gives 2 l_block and 5
     * Lazurite. Unlike drawEnchantmentCost, the big count has no cap here.
     */
    public static void displayEnchantmentCost(int b_cost, int l_cost, ItemStackHandler inv, int bookIdx, int lBlockIdx, int lIdx, ItemStack Books, ItemStack l_block, ItemStack Lazurite) {
        if (bookIdx > 0 && bookIdx < inv.getSlots()) {
            inv.setStackInSlot(bookIdx, setStack(Books, b_cost));
        }

        int leftSmall = l_cost % 9;
        inv.setStackInSlot(lIdx, setStack(Lazurite, leftSmall));

        int leftBig = l_cost / 9;
        inv.setStackInSlot(lBlockIdx, setStack(l_block, leftBig));
    }

    public static NVL_Enchantment_Process_Result calculateEnchantmentCost(ItemStack src, ArrayList<ItemStack> books) {
        NVL_Enchantment_Process_Result r = new NVL_Enchantment_Process_Result();
        ArrayList<EnchantmentInstance> sources = getItemStackEnchantments(src);

        r.Result = src.m_41777_();
        // Calculate books
        for (ItemStack book : books) {

            // Stacks other than f_42690_ add nothing. Each enchantment accepted on r.Result adds
            // 2^(f_44948_-1), so a book with f_44948_ values 1 and 3 costs 1 + 4 = 5, and a
            // rejected enchantment costs nothing.
            if (book.m_41720_().equals(Items.f_42690_)) {
                for (EnchantmentInstance instance : getItemStackEnchantments(book)) {
                    if (addEnchantmentToItemStack(r.Result, instance)) {
                        r.cost += (int) Math.pow(2, instance.f_44948_ - 1);
                        sources.add(instance);
                    }
                }
            }
        }

        return r;
    }

    /**
     * Applies the books as calculateEnchantmentCost does, and also puts one ResultsList entry per
     * book in the same order, so entry i matches books.get(i).
     */
    public static NVL_Enchantment_Process_Result enchantStack(ItemStack src, ArrayList<ItemStack> books) {
        NVL_Enchantment_Process_Result r = new NVL_Enchantment_Process_Result();

        // Keep the original src stack intact!
        r.Result = src.m_41777_();
        // Calculate books
        for (ItemStack book : books) {
            // Non-f_42690_ stacks go into ResultsList as the same object that was passed in.
            ItemStack remaining = book;
            if (book.m_41720_().equals(Items.f_42690_)) {
                //leave original book but make an empty one for the enchantments that could not be applied
                remaining = new ItemStack(Items.f_42690_);
                for (EnchantmentInstance instance : getItemStackEnchantments(book)) {
                    if (addEnchantmentToItemStack(r.Result, instance)) {
                        r.cost += (int) Math.pow(2, instance.f_44948_ - 1);
                    } else {
                        addEnchantmentToItemStack(remaining, instance);
                    }
                }
                // When every enchantment was applied, the leftover holds none and is replaced by a
                // plain f_42517_ stack.
                if (isEnchantedBookEmpty(remaining)) {
                    remaining = new ItemStack(Items.f_42517_);
                }
            }
            r.ResultsList.add(remaining);
        }

        return r;
    }

    public static NVL_Enchantment_Process_Result calculateEnchantmentExtractionCost(ItemStack src) {
        NVL_Enchantment_Process_Result r = new NVL_Enchantment_Process_Result();
        ArrayList<EnchantmentInstance> sources = getItemStackEnchantments(src);

        // A f_42690_ src with one or no enchantments returns no books. Any other src yields one
        // new book per enchantment.
        if (sources.size() > 1 || !src.m_150930_(Items.f_42690_)) {
            for (EnchantmentInstance instance : sources) {
                // At most 9 books are made, one per target book slot. Enchantments past that are
                // neither extracted nor charged.
                if (r.ResultsList.size() < 9) {
                    ItemStack book = new ItemStack(Items.f_42690_);
                    EnchantedBookItem.m_41153_(book, instance);
                    r.cost += (int) Math.pow(2, instance.f_44948_ - 1);
                    r.ResultsList.add(book);
                    r.bookCost++;
                }
            }
            // Three enchantments on a f_42690_ src give three books but bookCost 2.
            if (src.m_150930_(Items.f_42690_) && r.bookCost > 1) {
                r.bookCost--;
            }
        }

        return r;
    }

    public static NVL_Enchantment_Process_Result removeEnchantment(ItemStack src, ItemStack toRemove) {
        NVL_Enchantment_Process_Result r = new NVL_Enchantment_Process_Result();

        // Modify the original stack!!
        r.Result = src;

        // isEnchantedBookEmpty is false for any non-f_42690_ toRemove, so such a stack also goes
        // on to the size check. Any failing case is logged, and src comes back as r.Result
        // untouched.
        if (!isEnchantedBookEmpty(toRemove)) {
            ArrayList<EnchantmentInstance> enc = getItemStackEnchantments(toRemove);
            if (enc.size() == 1) {
                EnchantmentInstance e = enc.get(0);
                // The list is read before m_41749_("Enchantments") runs on src, so the loop below
                // rebuilds from what src held before that call.
                ArrayList<EnchantmentInstance> src_enchantments = getItemStackEnchantments(src);

                if (src.m_41720_().equals(Items.f_42690_)) {
                    r.Result = new ItemStack(Items.f_42690_, 1);
                } else {
                    src.m_41749_("Enchantments");
                }
                for (EnchantmentInstance instance : src_enchantments) {
                    // Only an entry equal in both f_44947_ and f_44948_ is dropped and charged.
                    // The entries come from a map keyed by enchantment, so at most one matches and
                    // bookCost rises by at most one.
                    if (!isEnchantmentMatchWithLevel(e, instance)) {
                        if (src.m_41720_().equals(Items.f_42690_)) {
                            EnchantedBookItem.m_41153_(r.Result, instance);
                        } else {
                            r.Result.m_41663_(instance.f_44947_, instance.f_44948_);
                        }
                    } else {
                        r.cost += (int) Math.pow(2, instance.f_44948_ - 1);
                        r.bookCost++;
                    }
                }

                // A f_42690_ result left with nothing becomes a single f_42517_. For other items
                // this check is false, and r.Result stays src.
                if (isEnchantedBookEmpty(r.Result)) {
                    r.Result = new ItemStack(Items.f_42517_, 1);
                }
            } else {
                NVL_Config.nvlLogger.logLine("NVLHelperEnchantments", "enc size not 1: " + enc.size());
            }
        } else {
            NVL_Config.nvlLogger.logLine("NVLHelperEnchantments", "book not enchanted");
        }

        return r;
    }
}
