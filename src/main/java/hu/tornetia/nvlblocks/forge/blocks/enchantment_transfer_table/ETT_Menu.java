/*
 * Builds the table's menu on top of NVL_ContainerMenu: the block entity's item handler slots are
 * placed with per-slot filters, and the player inventory and hotbar are moved to fit the table's
 * layout. Clicks are routed through the block entity, which can veto a click, react before it
 * runs, and re-evaluates costs after every click.
 */
package hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.forge.components.gui.NVL_ContainerMenu;
import hu.tornetia.nvlblocks.forge.components.gui.NVL_GUI_Read_Only_Slot;
import hu.tornetia.nvlblocks.forge.components.gui.NVL_GUI_Restricted_Slot;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockMenu_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.Block_Registry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.NotNull;

public class ETT_Menu extends NVL_ContainerMenu {
    private static final int SHIFT_X = 1;
    private static final int SHIFT_Y = 1;

    public ETT_Menu(int pContainerId, Inventory inv, BlockEntity entity) {
        super(BlockMenu_Registry.Menu_ETT.get(), pContainerId, inv, entity);
    }

    /**
     * Buffer variant: uses the extra data written when the screen was opened to look up the block
     * entity through the inventory's f_35978_ and m_9236_.
     */
    public ETT_Menu(int pContainerId, Inventory inv, FriendlyByteBuf extra){
        this(pContainerId, inv, inv.f_35978_.m_9236_().m_7702_(extra.m_130135_()));
    }

    @Override
    protected void addSlots() {
        // Without an item handler capability no table slots are added. Slots are added in handler
        // index order 0 to 25, which skipSlot depends on.
        cbe.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            m_38897_(new ETT_Source_Slot(handler, ETT_BlockEntity.SlotSource, 27, 9, true));
            for(int x = 0; x < 9; x++) {
                // Source books sit at handler 1 to 9 in one row, 18 apart: x = 67 + 18 * i, so the
                // ninth is at 211.
                m_38897_(new NVL_GUI_Restricted_Slot(handler, ETT_BlockEntity.SlotSourceBooksStart + x, 67 + x * 18, 9, ETT_BlockEntity.ENC_BOOKS, true));
            }
            m_38897_(new NVL_GUI_Restricted_Slot(handler, ETT_BlockEntity.SlotBook, 27, 69, ETT_BlockEntity.BOOKS, true));
            m_38897_(new NVL_GUI_Restricted_Slot(handler, ETT_BlockEntity.SlotLazurite, 27, 87, ETT_BlockEntity.LAZURITE, true));
            m_38897_(new NVL_GUI_Restricted_Slot(handler, ETT_BlockEntity.SlotLazuriteBlock, 27, 105, ETT_BlockEntity.LAZURITE_BLOCK, true));
            // Requirement and offer slots are read-only; the requirements form a column at x 7
            // beside the payment slots at x 27.
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, ETT_BlockEntity.SlotBookRequirement, 7, 69, true));
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, ETT_BlockEntity.SlotLazuriteRequirement, 7, 87, true));
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, ETT_BlockEntity.SlotLazuriteBlockRequirement, 7, 105, true));
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, ETT_BlockEntity.SlotTarget, 27, 47, true));
            for(int x = 0; x < 9; x++) {
                m_38897_(new NVL_GUI_Read_Only_Slot(handler, ETT_BlockEntity.SlotTargetBooksStart + x, 67 + x * 18, 47, true));
            }
        });
    }

    @Override
    protected void addPlayerInventory(Inventory playerInventory) {
        addPlayerInventoryAt(playerInventory, 67, 69);
    }

    @Override
    protected void addPlayerHotbar(Inventory playerInventory) {
        // The hotbar shares the inventory's x of 67 and sits 58 below its top row.
        addPlayerHotbarAt(playerInventory, 67, 127);
    }

    @Override
    public void m_150399_(int pSlotId, int pButton, @NotNull ClickType pClickType, @NotNull Player pPlayer) {
        // Requirement display slots skip the click entirely, but EvaluateCosts still runs for
        // them.
        if(!(((ETT_BlockEntity)cbe).skipSlot(pSlotId))) {
            ((ETT_BlockEntity) cbe).processPreClick(pSlotId);
            super.m_150399_(pSlotId, pButton, pClickType, pPlayer);
        }
        ((ETT_BlockEntity) cbe).EvaluateCosts();
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // Validity is checked with m_38889_ against this entity's position and the registered ETT
        // block.
        return m_38889_(ContainerLevelAccess.m_39289_(level, cbe.m_58899_()), player, (Block) Block_Registry.NVL_BLOCK_ETT.get());
    }
}
