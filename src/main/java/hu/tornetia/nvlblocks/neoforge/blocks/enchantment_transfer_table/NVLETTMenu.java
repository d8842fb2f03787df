/*
 * Builds the container menu for the enchantment transfer table. It lays out the entity's handler
 * slots, followed by 27 main-inventory slots and 9 hotbar slots. Clicks go to the block entity:
 * costs are re-evaluated, the offered stack is captured, the standard click runs, the offer is
 * settled, and costs are evaluated once more. The menu stays open only while the table block
 * remains at its position and the player can reach it.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLContainerMenu;
import hu.tornetia.nvlblocks.neoforge.components.gui.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.neoforge.components.gui.NVLRestrictedSlot;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockMenuRegistry;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class NVLETTMenu extends NVLContainerMenu {

    private static final int SHIFT_X = 1;
    private static final int SHIFT_Y = 9;

    public NVLETTMenu(int pContainerId, Inventory inv, BlockEntity entity) {
        super(NVLBlockMenuRegistry.MENU_ETT.get(), pContainerId, inv, entity);
    }

    /**
     * Client-side constructor: the block position must be read in the same order it was written
     * when the server opened the menu, so that the local entity at that position is used.
     */
    public NVLETTMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        this(pContainerId, inv, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    /**
     * Handler indices: 0 is the source, 1-9 are targets, 10-12 are resources, 13-15 are cost
     * labels, and 16-25 are results.
     */
    @Override
    protected void addSlots() {
        //Source slot (with real input)
        addSlot(new NVLETTSourceSlot(be.getInventory(), NVLETTBlockEntity.SlotSource, 27, 45, true));

        //Target slots
        for(int x = 0; x < 9; x++) {
            // Nine target slots in one row, 18 pixels apart, starting at x 69. The last one (x =
            // 8) sits at 69 + 144 = 213. Each accepts only items matching ENC_BOOKS.
            addSlot(new NVLRestrictedSlot(be.getInventory(),
                    NVLETTBlockEntity.SlotSourceBooksStart + x,
                    69 + x * 18, 45,
                    NVLETTBlockEntity.ENC_BOOKS, true));
        }

        //Resource slots
        addSlot(new NVLRestrictedSlot(be.getInventory(), NVLETTBlockEntity.SlotBook,
                123, 89, NVLETTBlockEntity.BOOKS, true));
        // Each resource slot takes only its own item group, so the resources cannot be swapped
        // between slots.
        addSlot(new NVLRestrictedSlot(be.getInventory(), NVLETTBlockEntity.SlotLazurite,
                141, 89, NVLETTBlockEntity.LAZURITE, true));
        addSlot(new NVLRestrictedSlot(be.getInventory(), NVLETTBlockEntity.SlotLazuriteBlock,
                159, 89, NVLETTBlockEntity.LAZURITE_BLOCK, true));

        //Cost labels
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLETTBlockEntity.SlotBookRequirement, 123, 69, true));
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLETTBlockEntity.SlotLazuriteRequirement, 141, 69, true));
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLETTBlockEntity.SlotLazuriteBlockRequirement, 159, 69, true));

        //Result slots
        addSlot(new NVLReadOnlySlot(be.getInventory(), NVLETTBlockEntity.SlotTarget,
                27, 119, true));
        // This row lines up under the target row at the same x positions, with y 119 instead of
        // 45. Players can only take from these read-only slots.
        for(int x = 0; x < 9; x++) {
            addSlot(new NVLReadOnlySlot(be.getInventory(),
                    NVLETTBlockEntity.SlotTargetBooksStart + x,
                    69 + x * 18, 119, true));
        }
    }

    @Override
    protected void addPlayerInventory(Inventory playerInventory) {
        for(int r = 0; r < 3; r++)
        for(int c = 0; c < 9; c++) {
            // Main-inventory indices start after the 9 hotbar slots: row 2, column 8 gives 8 + 18
            // + 9 = 35 at y 149 + 36 = 185.
            addSlot(new Slot(playerInventory, c + r * 9 + 9, 51 + c * 18, 149 + r * 18));
        }
    }

    @Override
    protected void addPlayerHotbar(Inventory playerInventory) {
        for(int i = 0; i < 9; i++) {
            // The hotbar uses player inventory indices 0-8 on one row at y 209, below the main
            // inventory.
            addSlot(new Slot(playerInventory, i, 51 + i * 18, 209));
        }
    }

    @Override
    public void clicked(int pSlotId, int pButton, @NotNull ClickType pClickType, @NotNull Player pPlayer) {
        // Skipped slots never reach the standard click handling. Otherwise the offer is worked out
        // again first, as automation may have changed the inputs since it was shown, and it is
        // charged after the click only if the click took it.
        if(!((NVLETTBlockEntity)be).skipSlot(pSlotId)) {
            ((NVLETTBlockEntity)be).EvaluateCosts();
            ItemStack offer = ((NVLETTBlockEntity)be).processPreClick(pSlotId);
            super.clicked(pSlotId, pButton, pClickType, pPlayer);
            ((NVLETTBlockEntity)be).processClick(pSlotId, offer);
        }
        ((NVLETTBlockEntity)be).EvaluateCosts();
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return stillValid(ContainerLevelAccess.create(level, be.getBlockPos()), player,
                NVLBlockRegistry.NVL_BLOCK_ETT.block.get());
    }
}
