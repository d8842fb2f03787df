/*
 * Builds the holo sign's container menu: seven sign slots view the block entity's inventory
 * through read-only slots, and the player's inventory and hotbar are placed through the offset
 * helpers of NVLContainerMenu. Clicks on a sign slot become calls on the block entity, setDisplay
 * with the carried stack or toggle6State for a side, while every other click takes the normal
 * container path. One constructor takes the block entity directly; the other looks it up from a
 * block position read from the buffer. The menu stays open while the holo sign block remains at
 * that position.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.holo_sign;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLContainerMenu;
import hu.tornetia.nvlblocks.neoforge.components.gui.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockMenuRegistry;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class NVLHoloSignMenu extends NVLContainerMenu {

    /**
     * SHIFT_Y moves the seven sign slots and the player inventory together; SHIFT_X only the
     * inventory and hotbar.
     */
    private static final int SHIFT_Y = 12;
    private static final int SHIFT_X = 11;

    public NVLHoloSignMenu(int pContainerId, Inventory inv, BlockEntity entity) {
        super(NVLBlockMenuRegistry.MENU_HS.get(), pContainerId, inv, entity);
    }

    public NVLHoloSignMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        this(pContainerId, inv, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    /**
     * Handler indices 0 to 6 in order; clicked treats menu indices 0 to 6 specially.
     */
    @Override
    protected void addSlots() {
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLHoloSignBlockEntity.SLOT_DISPLAY, 211, SHIFT_Y, true));
        // North, west, east and south sit 18 pixels around an empty centre at x 193, y 36 plus
        // SHIFT_Y, forming a compass cross; top and bottom take the column at x 229, beside the
        // display slot's x 211.
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLHoloSignBlockEntity.SLOT_NORTH, 193, 18 + SHIFT_Y, true));
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLHoloSignBlockEntity.SLOT_WEST, 175, 36 + SHIFT_Y, true));
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLHoloSignBlockEntity.SLOT_EAST, 211, 36 + SHIFT_Y, true));
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLHoloSignBlockEntity.SLOT_SOUTH, 193, 54 + SHIFT_Y, true));
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLHoloSignBlockEntity.SLOT_TOP, 229, 18 + SHIFT_Y, true));
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLHoloSignBlockEntity.SLOT_BOTTOM, 229, 54 + SHIFT_Y, true));
    }

    @Override
    protected void addPlayerInventory(Inventory playerInventory) {
        // Passes both shifts, so the inventory grid moves down with the sign slots and 11 pixels
        // sideways.
        addPlayerInventoryAt(playerInventory, SHIFT_X, SHIFT_Y);
    }

    @Override
    protected void addPlayerHotbar(Inventory playerInventory) {
        // The vertical argument is the fixed 66, not SHIFT_Y, so changing SHIFT_Y moves the
        // inventory grid but leaves the hotbar where it is.
        addPlayerHotbarAt(playerInventory, SHIFT_X, 66);
    }

    /**
     * Slot 0 shows a copy of the carried stack, slots 1 to 6 step their side's state; nothing is
     * moved. Any other index gets the default handling.
     */
    @Override
    public void clicked(int slot, int button, @NotNull ClickType clickType, @NotNull Player player) {
        // be must be a NVLHoloSignBlockEntity, or the casts below throw ClassCastException. The
        // side range is open at SLOT_DISPLAY and closed at SLOT_BOTTOM, so it relies on the side
        // constants lying between those two, and toggle6State receives the menu index as the side.
        if (slot == NVLHoloSignBlockEntity.SLOT_DISPLAY) {
            ((NVLHoloSignBlockEntity) be).setDisplay(getCarried());
        } else if (slot > NVLHoloSignBlockEntity.SLOT_DISPLAY && slot <= NVLHoloSignBlockEntity.SLOT_BOTTOM) {
            ((NVLHoloSignBlockEntity) be).toggle6State(slot);
        } else {
            // Player inventory and hotbar slots, and clicks outside the window with negative
            // indices such as -999, fail both tests above and get vanilla handling.
            super.clicked(slot, button, clickType, player);
        }
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return stillValid(ContainerLevelAccess.create(level, be.getBlockPos()), player, NVLBlockRegistry.NVL_BLOCK_HS.block.get());
    }
}
