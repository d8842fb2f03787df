package hu.tornetia.nvlblocks.common.modules;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * <p>
 *
 * This class is used to handle ItemStack's without any errors. These methods
 * check the stacks for emptiness before touching them.
 *
 *
 */
public class NVLModuleItemStackHelper {

    /**
     * Shared instance handed out wherever a helper has no stack to return. The count setters below
     * leave it untouched because it is empty.
     */
    public static final ItemStack EMPTY = ItemStack.field_190927_a;

    /**
     * Transforms given itemstack into a formatted string as
     * ItemLocation@Amount@Meta.
     *
     * @param stack the itemstack to transform
     *
     * @return the formatted string as above, or "null" for an empty stack
     */
    public static String ItemStackToString(ItemStack stack) {
        String r = "null";
        if (!isEmpty(stack)) {
            // Example for a stack of 64 with meta 3: "<registry name>@64@3". Amount and meta are
            // written as plain ints.
            r = Item.field_150901_e.func_177774_c(stack.func_77973_b()) + "@" + stack.func_190916_E() + "@"
                    + stack.func_77952_i();
        }
        return r;
    }

    /**
     * Reads what ItemStackToString wrote, "ItemLocation@Amount@Meta".
     *
     * @param s the formatted string
     *
     * @return the stack, or null when the text is not of that form or names no item
     */
    public static ItemStack getStackFromString(String s) {
        ItemStack r = null;
        String[] parts = s.split("@");
        Item item = parts.length == 3 ? Item.field_150901_e.func_82594_a(new ResourceLocation(parts[0])) : null;
        if (item != null) {
            try {
                r = new ItemStack(item, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                r = null;
            }
        }
        return r;
    }

    /**
     * Empty check safe itemstack compare method. Two empty stacks are equal.
     * Amount is not compared!
     *
     * @param One an itemstack to compare
     * @param Two another itemstack to compare
     *
     * @return true if stacks are the same
     */
    public static boolean CompareStacks(ItemStack One, ItemStack Two) {
        boolean r = false;
        // Two empty stacks count as equal, and exactly one empty stack is never equal. The item
        // comparison below therefore only sees two non-empty stacks.
        if (isEmpty(One) && isEmpty(Two)) {
            r = true;
        } else if (!isEmpty(One) && !isEmpty(Two)) {
            r = One.func_185136_b(Two);
        }
        return r;
    }

    /**
     * Empty check safe itemstack compare method. Uses CompareStacks plus
     * getCount to compare the amount of two itemstacks.
     *
     * @param One stack one to compare
     * @param Two stack two to compare
     *
     * @return true if stacks are the same with the same amount
     */
    public static boolean CompareStacksWithAmount(ItemStack One, ItemStack Two) {
        boolean r = false;
        r = CompareStacks(One, Two);
        if (r) {
            // CompareStacks already proved that both stacks are empty or both are non-empty, so
            // checking One is enough. Two empty stacks stay equal without a count check.
            if (!isEmpty(One)) {
                r = getCount(One) == getCount(Two);
            }
        }
        return r;
    }

    /**
     * Checks whether the stack is empty.
     *
     * @param input itemstack to check
     *
     * @return true if the stack is empty
     */
    public static boolean isEmpty(ItemStack input) {
        // Null is not treated as empty; the argument must be a stack object.
        return input.func_190926_b();
    }

    /**
     * Empty check safe amount getter.
     *
     * @param input itemstack to check
     *
     * @return amount (size) of stack or 0 if it's empty.
     */
    public static int getCount(ItemStack input) {
        return isEmpty(input) ? 0 : input.func_190916_E();
    }

    /**
     * Empty check safe amount setter.
     *
     * @param input modified itemstack
     * @param count amount (size) to set
     */
    public static void setCount(ItemStack input, int count) {
        // Empty stacks are left untouched. The count is not clamped, so zero, negative or
        // over-limit values are stored as given.
        if (!isEmpty(input)) {
            input.func_190920_e(count);
        }
    }

    /**
     * Empty check safe. Increases amount of itemstack.
     *
     * @param input modified itemstack
     * @param count amount to add
     */
    public static void addCount(ItemStack input, int count) {
        if (!isEmpty(input)) {
            // The stack limit is not checked, and a negative count works as a decrease.
            input.func_190920_e(input.func_190916_E() + count);
        }
    }

    /**
     * Empty check safe. Decreases amount of itemstack.
     *
     * @param input modified itemstack
     * @param count amount to decrease
     */
    public static void substractCount(ItemStack input, int count) {
        if (!isEmpty(input)) {
            // The result is not clamped at zero.
            input.func_190920_e(input.func_190916_E() - count);
        }
    }

    /**
     * Creates a copy of source with the given count if count is positive,
     * otherwise returns an empty stack.
     *
     * @param source the stack to copy
     * @param count amount of the new stack
     *
     * @return the new stack
     */
    public static ItemStack addStack(ItemStack source, int count) {
        // For count <= 0 the shared EMPTY is returned, and setCount does nothing to it because it
        // is empty. For a positive count the result is a copy, so changing it leaves source alone.
        ItemStack r = count > 0 ? source.func_77946_l() : EMPTY;
        setCount(r, count);
        return r;
    }

    /**
     * Put all or part of <b>stack</b> into <b>target</b>. Try to find a slot in
     * <b>target</b> that is empty or matches the <b>stack</b> and put the
     * <b>stack</b> into it. If <b>stack</b> amount &gt;= <b>transferAmount</b>
     * then function will transfer <b>transferAmount</b>. Inventory slots with
     * maximum amount or without the match in stack (tags included) it will skip over. The
     * given <b>stack</b> itself is not modified.
     *
     * @param target the target inventory where <b>stack</b> will go
     * @param stack the stack to put into the inventory
     * @param transferAmount amount to transfer at most
     *
     * @return How many items have been transferred
     */
    public static int putInventoryStack(IInventory target, ItemStack stack, int transferAmount) {
        // Example: with a stack of 40 and transferAmount 64, 40 are offered. Slot 0 holds 50 of
        // the same item with room for 14, so it gets 14. Slot 1 is empty and receives the
        // remaining 26, and the result is 40.
        int r = 0;

        if (!isEmpty(stack)) {
            int amount = transferAmount;

            if (getCount(stack) < transferAmount) {
                amount = getCount(stack);
            }

            boolean found = false;
            // Slots are tried in index order, so partial matching stacks before the first empty
            // slot are topped up first. The scan stops once an empty slot is filled or the amount
            // is used up.
            for (int i = 0; i < target.func_70302_i_() && !found; i++) {
                // A transferAmount of zero or less moves nothing and returns 0.
                if (amount > 0) {
                    if (target.func_94041_b(i, stack)) {
                        ItemStack sis = target.func_70301_a(i);
                        // An empty slot takes the whole remaining amount at once and ends the
                        // scan. A copy is placed, so stack keeps its own count.
                        if (isEmpty(sis)) {
                            ItemStack dest = stack.func_77946_l();
                            setCount(dest, amount);
                            target.func_70299_a(i, dest);
                            found = true;
                            r += amount;
                        } else if (CompareStacks(sis, stack) && ItemStack.func_77970_a(sis, stack)) {
                            int free = sis.func_77976_d() - getCount(sis);
                            if (free > 0) {
                                int draw = free;
                                if (draw > amount) {
                                    draw = amount;
                                }
                                setCount(sis, getCount(sis) + draw);
                                target.func_70299_a(i, sis);
                                r += draw;
                                amount -= draw;
                                if (amount == 0) {
                                    found = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return r;
    }
}
