/*
 * Menu for the enchantment transfer table. It adds the 26 block-entity slots in inventory order,
 * so menu index i is inventory slot i and the entity's slot constants can be tested against click
 * indices directly. Each click is routed through ETT_BlockEntity: requirement slots are ignored,
 * other slots get processPreClick and then the normal click, and EvaluateCosts follows every
 * click.
 */
package hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_GUI_Read_Only_Slot;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_GUI_Restricted_Slot;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_ScreenHandler;
import hu.tornetia.nvlblocks.fabric.setup.registries.Block_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Screen_Handler_Registry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_2540;

public class ETT_ScreenHandler extends NVL_ScreenHandler
{
    /**
     * Added to every slot position, including the player inventory and hotbar.
     */
    private static final int SHIFT_X = 1;
    private static final int SHIFT_Y = 17;

    public ETT_ScreenHandler(int pContainerId, class_1661 inv, NVL_BlockEntity_Inventory entity) {
        super(Screen_Handler_Registry.Screen_ETT, pContainerId, inv, entity);
    }

    public ETT_ScreenHandler(int pContainerId, class_1661 inv, class_2540 extra) {
        // Reads the block position from the buffer and casts the entity found there; any other
        // entity type there fails the cast.
        this(pContainerId, inv, (NVL_BlockEntity_Inventory) inv.field_7546.method_37908().method_8321(extra.method_10811()));
    }

    @Override
    protected void addSlots()
    {
        // Index 0; the method_7621 calls below must keep inventory index order, or click indices
        // stop matching the slot constants.
        method_7621(new ETT_Source_Slot(be, ETT_BlockEntity.SlotSource, 26 + SHIFT_X, 8 + SHIFT_Y, true));

        for (int x = 0; x< 9 ; x++)
            method_7621(new NVL_GUI_Restricted_Slot(be, ETT_BlockEntity.SlotSourceBooksStart + x, 66 + SHIFT_X + x * 18, 8 + SHIFT_Y, ETT_BlockEntity.ENC_BOOKS, true));

        method_7621(new NVL_GUI_Restricted_Slot(be, ETT_BlockEntity.SlotBook, 26 + SHIFT_X, 68 + SHIFT_Y, ETT_BlockEntity.BOOKS, true));
        method_7621(new NVL_GUI_Restricted_Slot(be, ETT_BlockEntity.SlotLazurite, 26 + SHIFT_X, 86 + SHIFT_Y, ETT_BlockEntity.LAZURITE, true));
        method_7621(new NVL_GUI_Restricted_Slot(be, ETT_BlockEntity.SlotLazuriteBlock, 26 + SHIFT_X, 104 + SHIFT_Y, ETT_BlockEntity.LAZURITE_BLOCK, true));

        method_7621(new NVL_GUI_Read_Only_Slot(be, ETT_BlockEntity.SlotBookRequirement, 6 + SHIFT_X, 68 + SHIFT_Y, true));
        method_7621(new NVL_GUI_Read_Only_Slot(be, ETT_BlockEntity.SlotLazuriteRequirement, 6 + SHIFT_X, 86 + SHIFT_Y, true));
        method_7621(new NVL_GUI_Read_Only_Slot(be, ETT_BlockEntity.SlotLazuriteBlockRequirement, 6 + SHIFT_X, 104 + SHIFT_Y, true));

        // Result slots are read-only, so items leave them only through clicks, which first run
        // processPreClick.
        method_7621(new NVL_GUI_Read_Only_Slot(be, ETT_BlockEntity.SlotTarget, 26 + SHIFT_X, 46 + SHIFT_Y, true));
        for(int x = 0; x<9; x++)
            method_7621(new NVL_GUI_Read_Only_Slot(be, ETT_BlockEntity.SlotTargetBooksStart + x, 66 + SHIFT_X + x * 18, 46 + SHIFT_Y, true));
    }

    @Override
    protected void addPlayerInventory(class_1661 playerInventory) {
        addPlayerInventoryAt(playerInventory, 66 + SHIFT_X, 68 + SHIFT_Y);
    }

    @Override
    protected void addPlayerHotbar(class_1661 playerInventory) {
        addPlayerHotbarAt(playerInventory, 66 + SHIFT_X, 126 + SHIFT_Y);
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (!((ETT_BlockEntity) be).skipSlot(slotIndex))
        {
            ((ETT_BlockEntity) be).processPreClick(slotIndex);
            super.method_7593(slotIndex, button, actionType, player);
        }
        ((ETT_BlockEntity) be).EvaluateCosts();
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return method_17695(context, player, Block_Registry.NVL_Block_ETT);
    }
}
