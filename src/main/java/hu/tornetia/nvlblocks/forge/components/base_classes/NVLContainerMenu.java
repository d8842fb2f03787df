/*
 * Builds a menu whose slot list holds the block entity's slots first, then 27 player inventory
 * slots, then 9 hotbar slots. The constructor records how many slots addSlots created, and
 * quickMoveStack uses that count as the boundary between the block part and the player part.
 * stillValid checks the player against the block entity's position and block.
 */
package hu.tornetia.nvlblocks.forge.components.base_classes;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Menu over a block entity's inventory: the block's slots first (addSlots), then the player's
 * inventory and hotbar. Shift-click moves between the two parts.
 */
public class NVLContainerMenu extends AbstractContainerMenu implements NVLInterfaceLogger {
    public final NVLBlockEntityInventory be;
    protected final Level level;
    private final int blockSlots;

    protected NVLContainerMenu(@Nullable MenuType<?> menuType, int containerId, Inventory inv, BlockEntity entity) {
        super(menuType, containerId);
        // Throws ClassCastException when the entity is not an NVLBlockEntityInventory.
        be = (NVLBlockEntityInventory) entity;
        level = inv.player.level();
        // addSlots runs inside this constructor, before any subclass field initializers, so an
        // override sees its own fields still unset and should work through be.
        addSlots();
        // Read after addSlots and before the player slots are added, so it counts only the block's
        // slots.
        blockSlots = slots.size();
        addPlayerInventory(inv);
        addPlayerHotbar(inv);
    }

    protected void addSlots() {
    }

    protected void addPlayerInventory(Inventory playerInventory) {
        addPlayerInventoryAt(playerInventory, 8, 84);
    }

    protected void addPlayerHotbar(Inventory playerInventory) {
        addPlayerHotbarAt(playerInventory, 8, 142);
    }

    protected void addPlayerInventoryAt(Inventory playerInventory, int x, int y) {
        // Indices c + r * 9 + 9 cover player inventory slots 9 to 35, skipping the hotbar.
        // Example: row 1, column 2 is index 20, drawn at (x + 36, y + 18).
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
                addSlot(new Slot(playerInventory, c + r * 9 + 9, x + c * 18, y + r * 18));
    }

    protected void addPlayerHotbarAt(Inventory playerInventory, int x, int y) {
        // Hotbar indices 0 to 8 in one row, 18 pixels apart.
        for (int i = 0; i < 9; i++)
            addSlot(new Slot(playerInventory, i, x + i * 18, y));
    }

    @Override
    public @NotNull ItemStack quickMoveStack(@NotNull Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        // Block slots go to the player's inventory, the player's slots to the block.
        boolean moved = index < blockSlots
                ? moveItemStackTo(stack, blockSlots, slots.size(), true)
                : moveItemStackTo(stack, 0, blockSlots, false);
        // When nothing fits, the slot is left as it was and EMPTY is returned.
        if (!moved) return ItemStack.EMPTY;
        // A fully moved stack clears the slot, while a partial move keeps the remainder and marks
        // the slot changed.
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        slot.onTake(player, stack);
        // Returns the stack as it was before the move.
        return copy;
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return stillValid(ContainerLevelAccess.create(level, be.getBlockPos()), player, be.getBlockState().getBlock());
    }
}
