/*
 * Builds the table's menu. When the block entity offers an item handler, its 26 slots are laid out
 * as one source slot, nine enchanted-book inputs, three restricted material inputs, three
 * read-only enchantment results, one read-only result and nine read-only remaining slots, next to
 * the player's inventory and hotbar. The client constructor finds the entity from a position in
 * the buffer. Every click is routed through the entity, so costs are recomputed around each move.
 */
package hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLContainerMenu;
import hu.tornetia.nvlblocks.forge.components.gui.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.forge.components.gui.NVLRestrictedSlot;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockMenuRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.NotNull;

/**
 * Enchantment transfer table container
 */
public class NVLETTMenu extends NVLContainerMenu {

    private final static int SHIFT_X = 1;
    private final static int SHIFT_Y = 9;

    public NVLETTMenu(int pContainerId, Inventory inv, BlockEntity entity) {
        super(NVLBlockMenuRegistry.Menu_ETT.get(), pContainerId, inv, entity);
    }

    public NVLETTMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        // On the client, this reads the position that NVLETTBlock passed to openMenu and looks up
        // the entity in the player's level.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    @Override
    protected void addSlots() {
        // If the entity exposes no item-handler capability, no table slots are added and only the
        // player's slots remain.
        be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
            // source
            addSlot(new NVLETTSourceSlot(h, 0, 27, 18 * 2 + 9, true));
            //enc_books
            for (int x = 0; x < 9; x++) {
                // This covers handler indices 1 to 9: x=0 gives index 1 at x 69 and x=8 gives
                // index 9 at x 213, all on the y 45 row shared with the source slot.
                addSlot(new NVLRestrictedSlot(h, 1 + (x), 69 + x * 18, 18 * 2 + 9, NVLETTBlockEntity.ENC_BOOKS, true));
            }
            //books
            addSlot(new NVLRestrictedSlot(h, 10, 123, 89, NVLETTBlockEntity.BOOKS, true));
            //lazurite
            addSlot(new NVLRestrictedSlot(h, 11, 141, 89, NVLETTBlockEntity.LAZURITE, true));
            //lazurite_block
            addSlot(new NVLRestrictedSlot(h, 12, 159, 89, NVLETTBlockEntity.LAZURITE_BLOCK, true));
            //enc_results
            addSlot(new NVLReadOnlySlot(h, 13, 123, 69, true));
            addSlot(new NVLReadOnlySlot(h, 14, 141, 69, true));
            addSlot(new NVLReadOnlySlot(h, 15, 159, 69, true));
            // result
            addSlot(new NVLReadOnlySlot(h, 16, 27, 119, true));
            //remaining
            for (int x = 0; x < 9; x++) {
                // Handler indices 17 to 25 use the same columns as the book inputs on a lower row,
                // for example x=8 gives index 25 at (213, 119).
                addSlot(new NVLReadOnlySlot(h, 17 + x, 69 + x * 18, 119, true));
            }
        });
    }

    @Override
    protected void addPlayerInventory(Inventory playerInventory) {
        for (int r = 0; r < 3; ++r) {
            for (int c = 0; c < 9; c++) {
                // Inventory indices start at 9 because indices 0 to 8 are the hotbar; r=2 and c=8
                // give index 35 at (195, 185).
                addSlot(new Slot(playerInventory, c + r * 9 + 9, 51 + c * 18, 149 + r * 18));
            }
        }
    }

    @Override
    protected void addPlayerHotbar(Inventory playerInventory) {
        for (int c = 0; c < 9; c++) {
            addSlot(new Slot(playerInventory, c, 51 + c * 18, 209));
        }
    }

    @Override
    public void clicked(int pSlotId, int pButton, @NotNull ClickType pClickType, @NotNull Player pPlayer) {
        // do not move the disabled slots!
        if (!((NVLETTBlockEntity) be).skipSlot(pSlotId)) {
            // The offer is worked out again first, as automation may have changed the inputs
            // since it was shown. processPreClick sees the slots before the move, processClick
            // charges for what the click took. Costs are re-evaluated after every click, blocked
            // ones included.
            ((NVLETTBlockEntity) be).EvaluateCosts();
            // The offer must be captured here, before super.clicked changes the slot contents.
            ItemStack offer = ((NVLETTBlockEntity) be).processPreClick(pSlotId);
            super.clicked(pSlotId, pButton, pClickType, pPlayer);
            ((NVLETTBlockEntity) be).processClick(pSlotId, offer);
        }
        ((NVLETTBlockEntity) be).EvaluateCosts();
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        // The menu stays usable only while the table block is still at the entity's position and
        // the player is within reach of it.
        return stillValid(ContainerLevelAccess.create(this.level, this.be.getBlockPos()), player, NVLBlockRegistry.NVL_BLOCK_ETT.block.get());
    }

}
