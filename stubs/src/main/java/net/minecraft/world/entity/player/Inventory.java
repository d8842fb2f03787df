// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Slots 0-8 the hotbar, 9-35 the rest, 36-39 armour, 40 the off hand. */
public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    private NonNullList<ItemStack> listFor(int slot) {
        return slot < 36 ? items : slot < 40 ? armor : offhand;
    }

    private int indexIn(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    public ItemStack getSelected() { return items.get(selected); }

    public int getContainerSize() { return 41; }

    public boolean isEmpty() {
        for (int i = 0; i < 41; i++) if (!getItem(i).isEmpty()) return false;
        return true;
    }

    public ItemStack getItem(int slot) { return slot >= 0 && slot < 41 ? listFor(slot).get(indexIn(slot)) : ItemStack.EMPTY; }

    public ItemStack removeItem(int slot, int amount) { return getItem(slot).split(amount); }

    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack r = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return r;
    }

    public void setItem(int slot, ItemStack stack) { listFor(slot).set(indexIn(slot), stack); }

    /** Puts the stack where it fits, equal stacks first; what is left stays in it. */
    public boolean add(ItemStack stack) {
        // Matching stacks in slots 0-35 fill from the lowest index, then the first empty slot
        // takes the rest. The game's method tries the selected slot and the off hand first, and
        // puts a damaged item straight into an empty slot.
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
                ItemStack cur = items.get(i);
                if (pass == 0 && !cur.isEmpty() && ItemStack.isSameItemSameComponents(cur, stack)) {
                    int n = Math.min(stack.getCount(), cur.getMaxStackSize() - cur.getCount());
                    cur.grow(n);
                    stack.shrink(n);
                } else if (pass == 1 && cur.isEmpty()) {
                    items.set(i, stack.copy());
                    stack.setCount(0);
                }
            }
        }
        return stack.isEmpty();
    }

    public void setChanged() {}

    public boolean stillValid(Player player) { return true; }

    public void clearContent() {
        items.clear();
        armor.clear();
        offhand.clear();
    }
}
