/*
 * Moves enchantments between stacks: from class_1802.field_8598 books onto a stack, out of a stack
 * into one book each, or off a stack one at a time. Every operation reads enchantments through
 * getItemStackEnchantments and adds them through addEnchantmentToItemStack, so one place decides
 * what a stack accepts. Each enchantment handled costs 2^(level-1), summed into
 * NVLEnchantmentProcessResult.cost. drawEnchantmentCost then takes books and lazurite from given
 * inventory slots, while displayEnchantmentCost writes a cost into those slots as stacks to show
 * it.
 */
package hu.tornetia.nvlblocks.fabric.components.helpers;

import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLEnchantmentProcessResult;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import java.util.ArrayList;

import net.fabricmc.fabric.api.item.v1.EnchantingContext;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_2371;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

@SuppressWarnings({"unused"})
public class NVLHelperEnchantments implements NVLInterfaceLogger {
    private static void logStatic(String msg) {
        NVLConfig.nvlLogger.logLine("NVLHelperEnchantments", msg);
    }

    // Unlike hasEnchantment, which compares only field_9093, this also needs equal field_9094, so
    // removeEnchantment strips only an exact key-and-level match.
    private static boolean areEnchantmentsMatch(class_1889 one, class_1889 two) {
        return one.field_9093.equals(two.field_9093) && one.field_9094 == two.field_9094;
    }

    // Builds a new list on every call, empty when method_57532 gives null or an empty component,
    // so callers may add to it without changing the stack.
    public static ArrayList<class_1889> getItemStackEnchantments(class_1799 stack) {
        var r = new ArrayList<class_1889>();
        class_9304 e = class_1890.method_57532(stack);
        if (e != null && !e.method_57543()) {
            for (var entry : e.method_57539()) {
                r.add(new class_1889(entry.getKey(), entry.getIntValue()));
            }
        }
        return r;
    }

    // True for a class_1802.field_8598 stack that lacks the field_49643 component or whose
    // component is empty; any other stack is not an empty book.
    public static boolean isEnchantedBookEmpty(class_1799 stack) {
        var r = stack.method_7909().equals(class_1802.field_8598);
        if (r) {
            class_9304 e = stack.method_57824(class_9334.field_49643);
            r = e == null || e.method_57543();
        }
        return r;
    }

    public static boolean hasEnchantment(class_1799 stack, class_1889 instance) {
        var r = false;
        for (class_1889 e : getItemStackEnchantments(stack)) {
            if (e.field_9093.equals(instance.field_9093)) {
                r = true;
                break;
            }
        }
        return r;
    }

    // A class_1802.field_8598 stack takes every enchantment unchecked; any other stack takes it
    // only if EnchantingContext.ACCEPTABLE allows it and hasEnchantment finds no entry with the
    // same field_9093. The return value says whether method_7978 was called.
    public static boolean addEnchantmentToItemStack(class_1799 stack, class_1889 instance) {
        var r = false;
        if( stack.method_31574(class_1802.field_8598) || (stack.canBeEnchantedWith(instance.field_9093, EnchantingContext.ACCEPTABLE) && !hasEnchantment(stack, instance)) ) {
            stack.method_7978(instance.field_9093, instance.field_9094);
            r = true;
        }
        return r;
    }

    // For a count of 0 or below the result is class_1799.field_8037 instead of something built
    // from source.
    private static class_1799 setStack(class_1799 source, int count) {
        var r = (count>0)?source.method_7972():class_1799.field_8037;
        r.method_7939(count);
        return r;
    }

    public static void drawEnchantmentCost(int book_cost, int lazurite_cost, class_2371<class_1799> inv, int bookIdx, int lBlockIdx, int lIdx) {
        // Books are taken only when bookIdx is from 1 to inv.size()-1, book_cost is positive and
        // the slot is not empty.
        if( bookIdx > 0 && bookIdx < inv.size() && book_cost > 0 && !inv.get(bookIdx).method_7960() ) {
            // consume books
            var have = inv.get(bookIdx).method_7947();
            // A cost equal to or above the count empties the slot instead of going negative.
            if(have > book_cost) {
                inv.get(bookIdx).method_7939(have - book_cost);
            } else {
                inv.set(bookIdx,class_1799.field_8037);
            }
        }
        if(lazurite_cost > 0) {
            // consume lazurites and lazurite blocks
            var have = inv.get(lIdx).method_7947() + (inv.get(lBlockIdx).method_7947() * 9);
            int leftSmall = 0;
            int leftBig = 0;
            var left = have - lazurite_cost;
            // When nothing is left over, both slots end up emptied. Blocks go up to a stack, the
            // rest stays lazurite.
            if(left > 0) {
                leftBig = Math.min(left / 9, new class_1799(class_1802.field_8055).method_7914());
                leftSmall = left - leftBig * 9;
            }
            // Both slots get new field_8759 and field_8055 stacks, replacing whatever items were
            // there.
            inv.set(lIdx,new class_1799(class_1802.field_8759,leftSmall));
            if(leftBig > 0) {
                inv.set(lBlockIdx,new class_1799(class_1802.field_8055,leftBig));
            } else {
                inv.set(lBlockIdx,class_1799.field_8037);
            }
        }
    }

    // Consumes nothing: Lazurites is split into whole blocks and a remainder, so 23 puts 2 in
    // lBlockIdx and 5 in lIdx, each taken from its matching *_src stack; a part of zero leaves
    // that slot as class_1799.field_8037.
    public static void displayEnchantmentCost(int Books, int Lazurites, class_2371<class_1799> inv, int bookIdx, int lBlockIdx, int lIdx, class_1799 Books_src, class_1799 LazuriteBlock_src, class_1799 Lazurite_src) {
        if( bookIdx > 0 && bookIdx < inv.size() ) {
            inv.set(bookIdx,setStack(Books_src,Books));
        }
        {   // actual value of lazurite
            var leftSmall = Lazurites % 9;
            inv.set(lIdx,setStack(Lazurite_src,leftSmall));
        }
        {   // number of lazurite blocks
            var leftBig = Lazurites / 9;
            inv.set(lBlockIdx,setStack(LazuriteBlock_src,leftBig));
        }
    }

    // Gives Result the same additions and cost as enchantStack does for the same inputs, without
    // building ResultsList. Items other than field_8598 in books are skipped. Example: accepted
    // levels 1 and 3 cost 1 + 4 = 5.
    public static NVLEnchantmentProcessResult calculateEnchantmentCost(class_1799 src, ArrayList<class_1799> books) {
        var r = new NVLEnchantmentProcessResult();
        var sources = getItemStackEnchantments(src);
        r.Result = src.method_7972();

        for (var book : books) {
            if (book.method_7909().equals(class_1802.field_8598)) {
                for (class_1889 instance : getItemStackEnchantments(book)) {
                    // Additions go onto Result, so a later book offering a field_9093 already
                    // applied is declined and adds no cost, unless Result is itself a field_8598
                    // stack.
                    if (addEnchantmentToItemStack(r.Result, instance)) {
                        r.cost += (int) Math.pow(2, instance.field_9094 - 1);
                        sources.add(instance);
                    }
                }
            }
        }

        return r;
    }

    public static NVLEnchantmentProcessResult enchantStack(class_1799 src, ArrayList<class_1799> books) {
        var r = new NVLEnchantmentProcessResult();

        r.Result = src.method_7972();

        for (var book : books) {
            // ResultsList gets one entry per input, in order: non-book items go back as they are,
            // and each book is replaced by a new book holding only the enchantments Result
            // declined.
            var remaining = book;
            if (book.method_7909().equals(class_1802.field_8598)) {
                remaining = new class_1799(class_1802.field_8598);
                for (class_1889 instance : getItemStackEnchantments(book)) {
                    if (addEnchantmentToItemStack(r.Result, instance)) {
                        r.cost += (int) Math.pow(2, instance.field_9094 - 1);
                    } else {
                        addEnchantmentToItemStack(remaining, instance);
                    }
                }
                // A book whose every enchantment was taken comes back as class_1802.field_8529
                // instead of an empty field_8598.
                if(isEnchantedBookEmpty(remaining)) {
                    remaining = new class_1799(class_1802.field_8529);
                }
            }
            r.ResultsList.add(remaining);
        }

        return r;
    }

    // A field_8598 src with one or no enchantment gives zero cost and no books; anything else
    // yields one new field_8598 per enchantment, each costing 2^(level-1). Result is not set here.
    public static NVLEnchantmentProcessResult calculateEnchantmentExtractionCost(class_1799 src) {
        var r = new NVLEnchantmentProcessResult();
        var sources = getItemStackEnchantments(src);

        if( sources.size() > 1 || !src.method_7909().equals(class_1802.field_8598) ) {
            for( var instance : sources ) {
                // The check runs before each add, so at most 9 books are produced, one per
                // extracted-book slot.
                if( r.ResultsList.size() < 9 ) {
                    var book = new class_1799(class_1802.field_8598);
                    book.method_7978(instance.field_9093, instance.field_9094);
                    r.cost += (int) Math.pow(2, instance.field_9094 - 1);
                    r.ResultsList.add(book);
                    r.bookCost += 1;
                }
            }
            // Example: a book with 3 enchantments yields 3 books but bookCost 2, while a non-book
            // with 3 keeps bookCost 3.
            if( src.method_7909().equals(class_1802.field_8598) && r.bookCost > 1) {
                // original book counts as one - reduce number of created books...
                r.bookCost -= 1;
            }
        }

        return r;
    }

    // toRemove must hold exactly one enchantment. Otherwise the method logs and returns zero cost.
    // src is changed in place and is the Result, or a plain book once a book has nothing left.
    public static NVLEnchantmentProcessResult removeEnchantment(class_1799 src, class_1799 toRemove) {
        var r = new NVLEnchantmentProcessResult();
        r.Result = src;

        if(!NVLHelperEnchantments.isEnchantedBookEmpty(toRemove)) {
            var enc = getItemStackEnchantments(toRemove);
            if(enc.size() == 1) {
                // Read before the next step overwrites the component with class_9304.field_49385,
                // which would leave nothing to re-add.
                var src_enchantments = getItemStackEnchantments(src);
                if(src.method_7909().equals(class_1802.field_8598)) {
                    src.method_57379(class_9334.field_49643,class_9304.field_49385);
                } else {
                    src.method_57379(class_9334.field_49633,class_9304.field_49385);
                }
                var e = enc.getFirst();
                // Every earlier enchantment is re-added except the exact match; the match and any
                // re-add that is declined cost 2^(level-1) and set bookCost to 1, so a toRemove
                // that src lacks costs nothing when every re-add succeeds.
                for (class_1889 instance : src_enchantments) {
                    var b = areEnchantmentsMatch(instance,e);
                    if(!b) {
                        b = !addEnchantmentToItemStack(src, instance);
                    }
                    if(b) {
                        r.cost += (int) Math.pow(2, instance.field_9094 - 1);
                        r.bookCost = 1;
                    }
                }

                // Only a field_8598 src can be swapped for class_1802.field_8529; any other item
                // left with no enchantments stays as src.
                if(isEnchantedBookEmpty(r.Result)) {
                    r.Result = new class_1799(class_1802.field_8529,1);
                }
            } else {
                logStatic("enc size not 1: " + enc.size());
            }
        } else {
            logStatic("book not enchanted");
        }

        return r;
    }
}
