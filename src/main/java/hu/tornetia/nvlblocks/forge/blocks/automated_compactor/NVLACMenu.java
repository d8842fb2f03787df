/*
 * Builds the compactor's screen around its block entity. The client constructor looks up the block
 * entity from a position sent in the buffer, and the other constructor hands it to the base menu.
 * The block's 36 slots are added as two 9-wide grids, source above target, and the player
 * inventory and hotbar sit below them.
 */
package hu.tornetia.nvlblocks.forge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLContainerMenu;
import hu.tornetia.nvlblocks.forge.components.gui.NVLMultiRestrictedSlot;
import hu.tornetia.nvlblocks.forge.components.gui.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockMenuRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.NotNull;

public class NVLACMenu extends NVLContainerMenu {
    private static final int SHIFT_X = 1, SHIFT_Y = 1;

    /**
     * used by game to open container client side (from registry menu)
     *
     * @param pContainerId container id
     * @param inv          the players inventory
     * @param extra        extra data from the block, holds the block position
     */
    public NVLACMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        // The position must be the first value in the buffer, because it is read straight away.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    public NVLACMenu(int pContainerId, Inventory inv, BlockEntity entity) {
        super(NVLBlockMenuRegistry.Menu_AC.get(), pContainerId, inv, entity);
    }

    @Override
    protected void addSlots() {
        ((NVLACBlockEntity) be).fillRecipes();
        // fillRecipes runs first so that SRC_LIST can serve as the source slots' filter. On the
        // client it returns without filling anything.
        be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            // -------------------------------- the block's inventory
            for (int y = 0; y < 2; y++) {
                for (int x = 0; x < 9; x++) {
                    // The slot index is row-major: y=1, x=0 gives index 9, drawn at (49, 29), with
                    // an 18-pixel step.
                    addSlot(new NVLMultiRestrictedSlot(handler, NVLACBlockEntity.SRC_START + x + y * 9, 49 + x * 18, 11 + y * 18, NVLACBlockEntity.CONV_LIST.SRC_LIST, true));
                }
            }
            for (int y = 0; y < 2; y++) {
                for (int x = 0; x < 9; x++) {
                    // Target slots use the same layout from DST_START, so y=1, x=0 gives index 27
                    // at (49, 89).
                    addSlot(new NVLReadOnlySlot(handler, NVLACBlockEntity.DST_START + x + y * 9, 49 + x * 18, 71 + y * 18, true));
                }
            }
        });
    }

    @Override
    protected void addPlayerHotbar(Inventory playerInventory) {
        addPlayerHotbarAt(playerInventory, 49, 171);
    }

    @Override
    protected void addPlayerInventory(Inventory playerInventory) {
        addPlayerInventoryAt(playerInventory, 49, 111);
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        // The menu stays valid only while the compactor block is still at the block entity's
        // position.
        return stillValid(ContainerLevelAccess.create(level, be.getBlockPos()), player, NVLBlockRegistry.NVL_BLOCK_AC.block.get());
    }
}
