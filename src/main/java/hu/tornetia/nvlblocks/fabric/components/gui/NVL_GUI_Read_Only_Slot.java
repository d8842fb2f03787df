/*
 * A slot that refuses every stack in method_7680, while its index, position and active flag still
 * come from NVL_GUI_Slot.
 */
package hu.tornetia.nvlblocks.fabric.components.gui;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

public class NVL_GUI_Read_Only_Slot extends NVL_GUI_Slot {
    public NVL_GUI_Read_Only_Slot(class_1263 inventory, int idx, int x, int y, boolean isActive) {
        super(inventory, idx, x, y, isActive);
    }
    @Override
    public boolean method_7680(class_1799 stack) {
        return false;
    }
}
