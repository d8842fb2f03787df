// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import java.util.Optional;

public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() { return slot; }

    public ItemStack getItem() { return container.getItem(slot); }

    public boolean hasItem() { return !getItem().isEmpty(); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setByPlayer(ItemStack stack) { set(stack); }

    public void setChanged() { container.setChanged(); }

    public boolean mayPlace(ItemStack stack) { return true; }

    public boolean mayPickup(Player player) { return true; }

    public boolean isActive() { return true; }

    public int getMaxStackSize() { return container.getMaxStackSize(); }

    public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }

    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }

    public void onTake(Player player, ItemStack stack) { setChanged(); }

    public boolean allowModification(Player player) { return mayPickup(player) && mayPlace(getItem()); }

    /** Takes up to count, at most decrement, from the slot. */
    public Optional<ItemStack> tryRemove(int count, int decrement, Player player) {
        if (!mayPickup(player)) return Optional.empty();
        if (!allowModification(player) && decrement < getItem().getCount()) return Optional.empty();
        ItemStack removed = remove(Math.min(count, decrement));
        if (removed.isEmpty()) return Optional.empty();
        if (getItem().isEmpty()) setByPlayer(ItemStack.EMPTY);
        return Optional.of(removed);
    }

    public ItemStack safeTake(int count, int decrement, Player player) {
        Optional<ItemStack> r = tryRemove(count, decrement, player);
        r.ifPresent(s -> onTake(player, s));
        return r.orElse(ItemStack.EMPTY);
    }

    /** Puts up to count of the stack in the slot and returns what is left of it. */
    public ItemStack safeInsert(ItemStack stack, int count) {
        if (!stack.isEmpty() && mayPlace(stack)) {
            ItemStack cur = getItem();
            int n = Math.min(Math.min(count, stack.getCount()), getMaxStackSize(stack) - cur.getCount());
            if (n > 0) {
                if (cur.isEmpty()) setByPlayer(stack.split(n));
                else if (ItemStack.isSameItemSameComponents(cur, stack)) {
                    stack.shrink(n);
                    cur.grow(n);
                    setByPlayer(cur);
                }
            }
        }
        return stack;
    }
}
