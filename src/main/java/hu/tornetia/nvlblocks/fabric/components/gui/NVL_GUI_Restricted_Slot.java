/*
 * A slot that accepts only stacks whose item equals the item of a single filter stack given at
 * construction.
 */
package hu.tornetia.nvlblocks.fabric.components.gui;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

public class NVL_GUI_Restricted_Slot extends NVL_GUI_Slot {
    final private class_1799 restrictor;
    public NVL_GUI_Restricted_Slot(class_1263 inventory, int idx, int x, int y, class_1799 filter, boolean isActive) {
        super(inventory, idx, x, y, isActive);
        restrictor=filter;
    }
    @Override
    public boolean method_7680(class_1799 stack) {
        boolean r=false;
        // With a null filter the slot accepts nothing, and stack counts are never compared.
        if(restrictor!=null)
            r=stack.method_7909().equals(restrictor.method_7909());
        return r;
    }
}
