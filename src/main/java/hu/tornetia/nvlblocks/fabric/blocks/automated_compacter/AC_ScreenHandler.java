/*
 * Builds the compacter menu: eighteen input slots limited to CONV_LIST's source items and eighteen
 * read-only output slots, each range laid out as two rows of nine, with the player's inventory and
 * hotbar below. One constructor takes the block entity directly. The other reads a block position
 * from the buffer and looks the entity up in the player's world.
 */
package hu.tornetia.nvlblocks.fabric.blocks.automated_compacter;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_GUI_Multi_Restricted_Slot;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_GUI_Read_Only_Slot;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_ScreenHandler;
import hu.tornetia.nvlblocks.fabric.setup.registries.Block_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Screen_Handler_Registry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2540;

public class AC_ScreenHandler extends NVL_ScreenHandler {

    private static final int SHIFT_X = 1;
    private static final int SHIFT_Y = 1;

    public AC_ScreenHandler(int pContainerId, class_1661 inv, NVL_BlockEntity_Inventory entity) {
        super(Screen_Handler_Registry.Screen_AC,pContainerId,inv,entity);
    }

    public AC_ScreenHandler(int pContainerId,class_1661 inv,class_2540 extra) {
        this(pContainerId,inv,(NVL_BlockEntity_Inventory) inv.field_7546.method_37908().method_8321(extra.method_10811()));
    }

    @Override
    protected void addSlots() {
        ((AC_BlockEntity)be).fillRecipes();

        int ii;
        for(int y = 0; y < 2; ++y) {
            for(ii = 0; ii < 9; ++ii) {
                // Slot indices run row by row, and positions step by 18. Input 10 is row 1, column
                // 1, drawn at x 67, y 29; output 27 sits at x 49, y 89.
                method_7621(new NVL_GUI_Multi_Restricted_Slot(be, AC_BlockEntity.SRC_START+ ii + y * 9, 49 + ii * 18, 11 + y * 18, AC_BlockEntity.CONV_LIST.getSources(), true));
            }
        }
        for(int y = 0; y < 2; ++y) {
            for(ii = 0; ii < 9; ++ii) {
                method_7621(new NVL_GUI_Read_Only_Slot(be, AC_BlockEntity.DST_START+ ii + y * 9, 49 + ii * 18, 71 + y * 18, true));
            }
        }
    }

    @Override
    protected void addPlayerHotbar(class_1661 playerInventory) {
        addPlayerHotbarAt(playerInventory,49,171);
    }

    @Override
    protected void addPlayerInventory(class_1661 pPlayerInventory) {
        addPlayerInventoryAt(pPlayerInventory,49,111);
    }

    @Override
    public boolean method_7597(class_1657 pPlayer) {
        // The menu stays usable only while the context check against the registered compacter
        // block passes.
        return method_17695(this.context,pPlayer,Block_Registry.NVL_Block_AC);

    }
}
