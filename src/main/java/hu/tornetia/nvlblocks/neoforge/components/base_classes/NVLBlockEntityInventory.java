/*
 * Keeps a block entity's item slots in a NeoForge ItemStackHandler and exposes them through the
 * vanilla Container methods, which read and write that handler. The handler's change hook marks
 * the block entity changed and, on the server, sends a block update to clients. Saving and loading
 * round-trip the slots through one nested compound tag. The Container methods that take an index
 * return EMPTY or do nothing for an index at or past the slot count.
 */
package hu.tornetia.nvlblocks.neoforge.components.base_classes;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

/**
 * A block entity with item slots, reachable as a Container and as an item handler. createInventory
 * must run before any load, save or slot access.
 */
public class NVLBlockEntityInventory extends NVLBlockEntityMenu {

    /**
     * Slots whose contents drop when the block is destroyed.
     */
    protected ArrayList<Integer> dropList = new ArrayList<>();

    /**
     * Stays null until createInventory runs, and nearly every method below dereferences it.
     */
    protected ItemStackHandler inventory;

    public NVLBlockEntityInventory(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected void createInventory(int size) {
        // Any write through the handler, including the setStackInSlot calls in the Container
        // methods below, runs this hook.
        inventory = new ItemStackHandler(size) {
            @Override
            protected void onContentsChanged(int slot) {
                // Every change marks the block entity and sends it to the clients.
                setChanged();
                // The client only marks itself changed; the server pushes the block to clients
                // with the UPDATE_ALL flags.
                if (level != null && !level.isClientSide) {
                    level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
                }
            }
        };
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    @Override
    protected void loadFromNBT(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadFromNBT(tag, registries);
        // Data lives under "nvlblocks" -> "Inventory", as saveToNBT writes it.
        inventory.deserializeNBT(registries, tag.getCompound("nvlblocks").getCompound("Inventory"));
    }

    @Override
    protected void saveToNBT(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveToNBT(tag, registries);
        CompoundTag data = new CompoundTag();
        // The inventory gets a compound of its own, the same path that loadFromNBT reads back.
        data.put("Inventory", inventory.serializeNBT(registries));
        tag.put("nvlblocks", data);
    }

    public void drops() {
        // Only slots listed in dropList drop, in list order.
        if (level != null) {
            for (int i : dropList) {
                Containers.dropItemStack(level, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), inventory.getStackInSlot(i));
            }
        }
    }

    @Override
    public int getContainerSize() {
        // The size is the handler's slot count, so createInventory(0) gives a Container with no
        // slots.
        return inventory.getSlots();
    }

    @Override
    public boolean isEmpty() {
        boolean r = true;
        // The loop stops at the first slot that is not empty; with zero slots the result stays
        // true.
        for (int i = 0; i < inventory.getSlots() && r; i++) {
            r = inventory.getStackInSlot(i).isEmpty();
        }
        return r;
    }

    @Override
    public @NotNull ItemStack getItem(int index) {
        return index < inventory.getSlots() ? inventory.getStackInSlot(index) : ItemStack.EMPTY;
    }

    @Override
    public @NotNull ItemStack removeItem(int index, int count) {
        ItemStack s = ItemStack.EMPTY;
        if (index < inventory.getSlots()) {
            // Works on a copy: a stack of 10 and count 3 leaves 7 and returns 3.
            s = inventory.getStackInSlot(index).copy();
            if (!s.isEmpty()) {
                if (s.getCount() > count) {
                    // copyWithCount keeps the item and its components and changes only the count
                    // left in the slot.
                    inventory.setStackInSlot(index, s.copyWithCount(s.getCount() - count));
                    s.setCount(count);
                } else {
                    inventory.setStackInSlot(index, ItemStack.EMPTY);
                }
            }
        }
        return s;
    }

    @Override
    public @NotNull ItemStack removeItemNoUpdate(int index) {
        ItemStack s = ItemStack.EMPTY;
        if (index < inventory.getSlots()) {
            // The whole stack in the slot is returned and the slot is emptied, with no count
            // split.
            s = inventory.getStackInSlot(index);
            inventory.setStackInSlot(index, ItemStack.EMPTY);
        }
        return s;
    }

    @Override
    public void setItem(int index, @NotNull ItemStack stack) {
        if (index < inventory.getSlots()) {
            // A copy is stored, so later changes to the caller's stack do not reach the slot.
            inventory.setStackInSlot(index, stack.copy());
        }
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return true;
    }

    @Override
    public void clearContent() {
        // Each write fires onContentsChanged, so on the server clearing n slots sends n block
        // updates.
        for (int i = 0; i < inventory.getSlots(); i++) {
            inventory.setStackInSlot(i, ItemStack.EMPTY);
        }
    }
}
