/*
 * Container menu for the holo sign. It puts seven read-only slots over the block entity's item
 * handler, with the player's inventory and hotbar at shifted positions. clicked turns clicks on
 * the sign's slot indices into calls on the block entity instead of item moves, and stillValid
 * ties the menu to the holo sign block at the entity's position.
 */
package hu.tornetia.nvlblocks.forge.blocks.holo_sign;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLContainerMenu;
import hu.tornetia.nvlblocks.forge.components.gui.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockMenuRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.NotNull;

/**
 * Holo-Sign Menü.
 */
public class NVLHoloSignMenu extends NVLContainerMenu {

    /**
     * Vertical offset shared by the sign's slots and the player inventory.
     */
    private static final int SHIFT_Y = 12;
    /**
     * Horizontal offset for the player inventory only, since the sign's slots use fixed x values.
     */
    private static final int SHIFT_X = 11;

    public NVLHoloSignMenu(int pContainerId, Inventory inv, BlockEntity entity) {
        super(NVLBlockMenuRegistry.Menu_HS.get(), pContainerId, inv, entity);
    }

    public NVLHoloSignMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        this(pContainerId, inv, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    @Override
    protected void addSlots() {
        // If the block entity offers no item handler, no sign slots are added.
        be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            // Rows are 18 pixels apart starting at SHIFT_Y, and columns are 18 apart from x 175 to
            // 229. For example, handler index 2 sits at (175, 48) and index 6 at (229, 66).
            addSlot(new NVLReadOnlySlot(handler, 0, 211, SHIFT_Y, true));
            addSlot(new NVLReadOnlySlot(handler, 1, 193, 18 + SHIFT_Y, true));
            addSlot(new NVLReadOnlySlot(handler, 2, 175, 36 + SHIFT_Y, true));
            addSlot(new NVLReadOnlySlot(handler, 3, 211, 36 + SHIFT_Y, true));
            addSlot(new NVLReadOnlySlot(handler, 4, 193, 54 + SHIFT_Y, true));
            addSlot(new NVLReadOnlySlot(handler, 5, 229, 18 + SHIFT_Y, true));
            addSlot(new NVLReadOnlySlot(handler, 6, 229, 54 + SHIFT_Y, true));
        });
    }

    @Override
    protected void addPlayerInventory(Inventory playerInventory) {
        addPlayerInventoryAt(playerInventory, SHIFT_X, SHIFT_Y);
    }

    @Override
    protected void addPlayerHotbar(Inventory playerInventory) {
        // Uses the fixed y of 66 rather than SHIFT_Y, so changing SHIFT_Y moves the inventory but
        // leaves the hotbar where it is.
        addPlayerHotbarAt(playerInventory, SHIFT_X, 66);
    }

    /**
     * Slot 0 passes the stack from getCarried to setDisplay, and slots 1 to 6 toggle a state
     * instead of moving items. Any other index, negative ones included, gets the default handling.
     * The casts assume be is a NVLHoloSignBlockEntity.
     */
    @Override
    public void clicked(int slot, int button, @NotNull ClickType clickType, @NotNull Player player) {
        if (slot == NVLHoloSignBlockEntity.SLOT_DISPLAY) {
            ((NVLHoloSignBlockEntity) be).setDisplay(getCarried());
        } else if (slot > NVLHoloSignBlockEntity.SLOT_DISPLAY && slot <= NVLHoloSignBlockEntity.SLOT_BOTTOM)
            ((NVLHoloSignBlockEntity) be).toggle6State(slot);
         else
            super.clicked(slot, button, clickType, player);
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        // Closes the menu once the block at the position is no longer the holo sign block or the
        // player moves out of reach.
        return stillValid(
                ContainerLevelAccess.create(level, be.getBlockPos()),
                player,
                NVLBlockRegistry.NVL_BLOCK_HS.block.get());
    }
}
