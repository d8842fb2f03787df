// Stand-in for NeoForge 21.1 / FML, written from the mod's calls; not the loader's code.
package net.neoforged.neoforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A menu slot over an item handler's slot. */
public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        // Each slot gets its own empty SimpleContainer here, where NeoForge shares one static
        // empty container; every read and write goes to the item handler.
        super(new SimpleContainer(0), index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public IItemHandler getItemHandler() { return itemHandler; }

    @Override
    public boolean mayPlace(ItemStack stack) { return !stack.isEmpty() && itemHandler.isItemValid(index, stack); }

    @Override
    public ItemStack getItem() { return itemHandler.getStackInSlot(index); }

    @Override
    public void set(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        setChanged();
    }

    @Override
    public void setChanged() {}

    @Override
    public int getMaxStackSize() { return itemHandler.getSlotLimit(index); }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        ItemStack max = stack.copyWithCount(stack.getMaxStackSize());
        ItemStack current = itemHandler.getStackInSlot(index);
        IItemHandlerModifiable handler = (IItemHandlerModifiable) itemHandler;
        handler.setStackInSlot(index, ItemStack.EMPTY);
        ItemStack remainder = handler.insertItem(index, max, true);
        handler.setStackInSlot(index, current);
        return max.getCount() - remainder.getCount();
    }

    @Override
    public boolean mayPickup(Player player) { return !itemHandler.extractItem(index, 1, true).isEmpty(); }

    @Override
    public ItemStack remove(int amount) { return itemHandler.extractItem(index, amount, false); }
}
