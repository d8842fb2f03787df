/*
 * Base block entity that satisfies MenuProvider and Container with inert defaults: no name text,
 * no menu, zero slots, every slot reads as empty and every write is dropped. Subclasses that hold
 * items or open a screen override these methods to give them behaviour.
 */
package hu.tornetia.nvlblocks.neoforge.components.base_classes;

import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVLBlockEntityMenu extends NVLBlockEntity implements MenuProvider, Container, NVLInterfaceLogger{

    public NVLBlockEntityMenu(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
    
    @Override
    public @NotNull Component getDisplayName() {
        return Component.empty();
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        // A null menu means this provider opens nothing until a subclass supplies one.
        return null;
    }

    @Override
    public int getContainerSize() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        // Reports not empty despite having zero slots, so callers that test isEmpty treat this
        // entity as holding items unless a subclass overrides it.
        return false;
    }

    @Override
    public @NotNull ItemStack getItem(int pSlot) {
        // Any slot index, including out-of-range ones, yields the shared EMPTY stack rather than
        // throwing.
        return ItemStack.EMPTY;
    }

    @Override
    public @NotNull ItemStack removeItem(int pSlot, int pAmount) {
        return ItemStack.EMPTY;
    }

    @Override
    public @NotNull ItemStack removeItemNoUpdate(int pSlot) {
        return ItemStack.EMPTY;
    }

    @Override
    public void setItem(int pSlot, @NotNull ItemStack pStack) {
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        // Any player counts as still in range, so no distance check closes the container.
        return true;
    }

    @Override
    public void clearContent() {
    }
}
