/*
 * Gives a block entity a fixed-size item inventory held in a Forge ItemStackHandler, offered both
 * as the item-handler capability and through the vanilla Container methods. A subclass must call
 * createInventory in its constructor before any other member is used, since the handler field
 * starts null. Each change made through the handler marks the entity and, on the server, resends
 * it to clients. The contents are saved under "nvlblocks" / "Inventory" through the base class's
 * hooks, and dropList names the only slots that drops() scatters into the world.
 */
package hu.tornetia.nvlblocks.forge.components.base_classes;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class NVLBlockEntityInventory extends NVLBlockEntityMenu implements Container {


    protected ArrayList<Integer> dropList = new ArrayList<>();

    protected ItemStackHandler inventory;
    protected boolean noChange = true; // a clear() idejére be van kapcsolva
    /**
     * Each call builds a new empty handler of the given size.
     */
    protected void createInventory(int size) {
        inventory = new ItemStackHandler(size) {
            @Override
            protected void onContentsChanged(int slot) {
                super.onContentsChanged(slot);

                // Every slot change marks the block entity and sends it to the clients.
                setChanged();
                // Clients only mark the change; the resend happens on the server alone.
                if (level != null && !level.isClientSide) {
                    level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
                }
            }
        };
    }

    /**
     * The supplier reads the inventory field only when the capability is first resolved, so the
     * field may still be null when this initializer runs.
     */
    private final LazyOptional<ItemStackHandler> optional = LazyOptional.of(() -> inventory);

    public NVLBlockEntityInventory(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    protected void loadFromNBT(@NotNull CompoundTag tag, HolderLookup.Provider registries) {
        super.loadFromNBT(tag, registries);
        CompoundTag data = tag.getCompound("nvlblocks");
        inventory.deserializeNBT(registries, data.getCompound("Inventory"));
    }

    @Override
    protected void saveToNBT(@NotNull CompoundTag tag, HolderLookup.Provider registries) {
        super.saveToNBT(tag, registries);
        CompoundTag data = new CompoundTag();
        data.put("Inventory", inventory.serializeNBT(registries));
        // put replaces any "nvlblocks" entry already in the tag, so a subclass writing into that
        // compound must do so after this call.
        tag.put("nvlblocks", data);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // Every ITEM_HANDLER request gets the one handler; other capabilities go to the
            // parent.
            return optional.cast();
        }

        return super.getCapability(cap);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // After this the optional reports no value, so the handler can no longer be reached
        // through the capability.
        optional.invalidate();
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public void drops() {
        // Stacks from the listed slots go, uncopied, into a temporary container of dropList.size()
        // slots and are dropped at the block's position. Other slots are not dropped, and without
        // a level nothing drops.
        SimpleContainer dropInv = new SimpleContainer(dropList.size());
        for (int i = 0; i < dropList.size(); i++) {
            dropInv.setItem(i, inventory.getStackInSlot(dropList.get(i)));
        }
        if (this.level != null) {
            Containers.dropContents(this.level, this.worldPosition, dropInv);
        }
    }

    @Override
    public int getContainerSize() {
        return inventory.getSlots();
    }

    @Override
    public boolean isEmpty() {
        boolean r = true;
        int i = 0;
        // Stops at the first non-empty slot; an inventory of zero slots counts as empty.
        while (i < inventory.getSlots() && r) {
            r = inventory.getStackInSlot(i).isEmpty();
            i++;
        }
        return r;

    }

    @Override
    public @NotNull ItemStack getItem(int index) {
        // An index at or past the slot count gives ItemStack.EMPTY.
        if (index < inventory.getSlots()) {
            return inventory.getStackInSlot(index);
        } else {
            return ItemStack.EMPTY;
        }


    }

    @Override
    public @NotNull ItemStack removeItem(int index, int count) {

        ItemStack s = ItemStack.EMPTY;
        if (index < inventory.getSlots()) {
            s = inventory.getStackInSlot(index).copy();
            if (!s.isEmpty()) {
                // Example: a slot holding 10 asked for 3 keeps 7 and returns a copy of 3. Asked
                // for 10 or more, the slot is emptied and the whole copy of 10 is returned.
                int a = s.getCount();
                if (a > count) // több van a veremben, mint amennyit el akarunk venni -> az elemről leszedjük a darabszámot
                {
                    // Shrinking the stack in place does not go through setStackInSlot, so the
                    // handler's change callback does not run; only the setChanged below records
                    // it.
                    inventory.getStackInSlot(index).setCount(a - count);
                    s.setCount(count);
                } else // nincs több, mint amennyit el akarunk venni -> a slot kiürül, az egész vermet visszaadjuk
                {
                    inventory.setStackInSlot(index, ItemStack.EMPTY);
                }

                this.setChanged(); // itemcsere volt -> valamit csinálni...
            }
        }
        return s;
    }

    @Override
    public @NotNull ItemStack removeItemNoUpdate(int index) {

        ItemStack s = ItemStack.EMPTY;
        if (index < inventory.getSlots()) {
            // Returns the slot's own stack object, not a copy, then empties the slot.
            s = inventory.getStackInSlot(index);


            inventory.setStackInSlot(index, ItemStack.EMPTY);
            this.setChanged(); // itemcsere volt -> valamit csinálni...
        }
        return s;
    }


    @Override
    public void setItem(int index, @NotNull ItemStack stack) {
        if (index < inventory.getSlots()) {
            // Stores a copy, so later changes to the caller's stack do not reach the slot.
            inventory.setStackInSlot(index, stack.copy());
            this.setChanged(); // itemcsere volt -> valamit csinálni...
        }
    }

    @Override
    public boolean canPlaceItem(int pSlot, @NotNull ItemStack pStack) {
        // Keeps the Container defaults; a subclass can override these two to restrict automation.
        return Container.super.canPlaceItem(pSlot, pStack);
    }

    @Override
    public boolean canTakeItem(@NotNull Container pTarget, int pSlot, @NotNull ItemStack pStack) {
        return Container.super.canTakeItem(pTarget, pSlot, pStack);
    }


    @Override
    public boolean stillValid(@NotNull Player player) {
        return true;
    }

    @Override
    public void clearContent() {
        noChange = true;
        // Each setStackInSlot fires the handler callback, so every slot triggers its own mark and
        // resend.
        for (int i = 0; i < inventory.getSlots(); i++) {
            inventory.setStackInSlot(i, ItemStack.EMPTY);
        }
        noChange = false;
        this.setChanged(); // itemcsere volt -> valamit csinálni...

    }


}
