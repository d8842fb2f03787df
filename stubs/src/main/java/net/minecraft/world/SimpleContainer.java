// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.withSize(size, ItemStack.EMPTY); }

    public int getContainerSize() { return items.size(); }

    public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }

    public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }

    public ItemStack removeItem(int slot, int amount) {
        ItemStack r = getItem(slot).split(amount);
        if (!r.isEmpty()) setChanged();
        return r;
    }

    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack r = getItem(slot);
        if (r.isEmpty()) return ItemStack.EMPTY;
        items.set(slot, ItemStack.EMPTY);
        return r;
    }

    public void setItem(int slot, ItemStack stack) {
        // The stack is stored as given, while the game's class also caps its count at the
        // container's limit for that stack.
        items.set(slot, stack);
        setChanged();
    }

    public void setChanged() {}

    public boolean stillValid(Player player) { return true; }

    public void clearContent() { items.clear(); }
}
