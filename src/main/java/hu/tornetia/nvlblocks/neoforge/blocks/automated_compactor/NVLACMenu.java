/*
 * The server and client menu for the automated compactor: eighteen filtered input slots, eighteen
 * read-only output slots, and the player's inventory below them. The buffer constructor serves the
 * client, which recovers the block entity from the block position written into the buffer.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLContainerMenu;
import hu.tornetia.nvlblocks.neoforge.components.gui.NVLMultiRestrictedSlot;
import hu.tornetia.nvlblocks.neoforge.components.gui.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockMenuRegistry;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class NVLACMenu extends NVLContainerMenu {

    public NVLACMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        // Looks the block entity up in the client's own level; the cast in addSlots expects it to
        // be the compactor.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    public NVLACMenu(int pContainerId, Inventory inv, BlockEntity entity) {
        super(NVLBlockMenuRegistry.MENU_AC.get(), pContainerId, inv, entity);
    }

    /**
     * fillRecipes runs first, because the input slots filter against CONV_LIST's sources: two rows
     * of inputs, then two rows of read-only outputs.
     */
    @Override
    protected void addSlots() {
        ((NVLACBlockEntity) be).fillRecipes();
        // Container index is SRC_START + x + y*9. For example, row 1, column 2 is SRC_START + 11,
        // drawn at (85, 29).
        for (int y = 0; y < 2; y++)
            for (int x = 0; x < 9; x++)
                addSlot(new NVLMultiRestrictedSlot(be.getInventory(), NVLACBlockEntity.SRC_START + x + y * 9, 49 + x * 18, 11 + y * 18,
                        NVLACBlockEntity.CONV_LIST.SRC_LIST, true));
        // The outputs repeat the input grid 60 pixels lower and are indexed from DST_START.
        for (int y = 0; y < 2; y++)
            for (int x = 0; x < 9; x++)
                addSlot(new NVLReadOnlySlot(be.getInventory(), NVLACBlockEntity.DST_START + x + y * 9, 49 + x * 18, 71 + y * 18, true));
    }

    @Override
    protected void addPlayerInventory(Inventory playerInventory) {
        // The player rows start at y 111, under the second output row, which starts at 89.
        addPlayerInventoryAt(playerInventory, 49, 111);
    }

    @Override
    protected void addPlayerHotbar(Inventory playerInventory) {
        addPlayerHotbarAt(playerInventory, 49, 171);
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        // The menu stays valid only while the block at the entity's position is still the
        // compactor and the player is within reach of it.
        return stillValid(ContainerLevelAccess.create(level, be.getBlockPos()), player, NVLBlockRegistry.NVL_BLOCK_AC.block.get());
    }
}
