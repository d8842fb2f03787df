/*
 * A slot whose method_7680 accepts a stack only when its item equals the item of at least one
 * stack in a filter list given at construction.
 */
package hu.tornetia.nvlblocks.fabric.components.gui;

import java.util.ArrayList;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

public class NVL_GUI_Multi_Restricted_Slot extends NVL_GUI_Slot {
    final private ArrayList<class_1799> restrictors =new ArrayList<>();
    public NVL_GUI_Multi_Restricted_Slot(class_1263 inventory, int idx, int x, int y, ArrayList<class_1799> filter, boolean isActive) {
        super(inventory, idx, x, y, isActive);
        // The entries are copied into this slot's own list, so later changes to the caller's list
        // do not change what is accepted.
        restrictors.addAll(filter);
    }
    @Override
    public boolean method_7680(class_1799 stack) {
        boolean r=false;
        // The loop stops at the first match, and an empty filter list accepts nothing.
        for(int i=0;i<restrictors.size()&&!r;i++)
            r=stack.method_7909().equals(restrictors.get(i).method_7909());
        return r;
    }
}
