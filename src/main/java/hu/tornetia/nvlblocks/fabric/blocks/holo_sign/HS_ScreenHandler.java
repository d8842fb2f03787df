/*
 * Menu for the holo sign. Its seven block slots are read-only views of the HS_BlockEntity
 * inventory laid out around a centre, and clicks on them become block entity calls instead of item
 * moves. The player inventory and hotbar are shifted to fit the wider layout.
 */
package hu.tornetia.nvlblocks.fabric.blocks.holo_sign;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_GUI_Read_Only_Slot;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_ScreenHandler;
import hu.tornetia.nvlblocks.fabric.setup.registries.Block_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Screen_Handler_Registry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_2540;

public class HS_ScreenHandler extends NVL_ScreenHandler {

    /**
     * Offsets added to the block slot positions and passed on for the player inventory rows.
     */
    private static final int SHIFT_Y = 12;
    private static final int SHIFT_X = 11;

    public HS_ScreenHandler(int pContainerId, class_1661 inv, NVL_BlockEntity_Inventory entity) {
        super(Screen_Handler_Registry.Screen_HS, pContainerId, inv, entity);
    }

    public HS_ScreenHandler(int pContainerId, class_1661 inv, class_2540 extra) {
        this(pContainerId, inv, (NVL_BlockEntity_Inventory) inv.field_7546.method_37908().method_8321(extra.method_10811()));
    }

    @Override
    protected void addSlots() {
        // Display slot at (211, 12): x = 200 + 11 and y = 17 - 5.
        method_7621(new NVL_GUI_Read_Only_Slot(be, 0, 200 + SHIFT_X, 17 - 5, true));

        // The face slots surround (193, 48): north 1 above at (193, 30), west 2 left at (175, 48),
        // east 3 right at (211, 48) and south 4 below at (193, 66). Top 5 at (229, 30) and bottom
        // 6 at (229, 66) form a column to the right.
        method_7621(new NVL_GUI_Read_Only_Slot(be, 1, 182 + SHIFT_X, 35 - 5, true));
        method_7621(new NVL_GUI_Read_Only_Slot(be, 2, 164 + SHIFT_X, 53 - 5, true));
        method_7621(new NVL_GUI_Read_Only_Slot(be, 3, 200 + SHIFT_X, 53 - 5, true));
        method_7621(new NVL_GUI_Read_Only_Slot(be, 4, 182 + SHIFT_X, 71 - 5, true));
        method_7621(new NVL_GUI_Read_Only_Slot(be, 5, 218 + SHIFT_X, 35 - 5, true));
        method_7621(new NVL_GUI_Read_Only_Slot(be, 6, 218 + SHIFT_X, 71 - 5, true));
    }

    @Override
    protected void addPlayerInventory(class_1661 playerInventory) {
        addPlayerInventoryAt(playerInventory, SHIFT_X, SHIFT_Y);
    }

    @Override
    protected void addPlayerHotbar(class_1661 playerInventory) {
        // The hotbar uses a fixed y of 66 instead of SHIFT_Y.
        addPlayerHotbarAt(playerInventory, SHIFT_X, 66);
    }

    /**
     * Menu slot indices 0 to 6 are treated as the block entity slots with the same numbers, which
     * holds as long as addSlots adds them first. Clicks on them never reach the superclass, so no
     * item moves into or out of them this way.
     */
    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // A click on the display slot hands the stack from method_34255 to setDisplay; if that
        // stack is empty, the display stays as it is.
        if (slotIndex == 0) {
            ((HS_BlockEntity) be).setDisplay(method_34255());
        } else if (0 < slotIndex && slotIndex <= 6) {
            ((HS_BlockEntity) be).toggle6State(slotIndex);
        } else {
            super.method_7593(slotIndex, button, actionType, player);
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return method_17695(context, player, Block_Registry.NVL_Block_HS);
    }
}
