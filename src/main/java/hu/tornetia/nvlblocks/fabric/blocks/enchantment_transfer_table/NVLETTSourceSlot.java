/*
 * Source slot of the table. It accepts a stack that passes either of the two item checks or is the
 * same item as ENC_BOOKS. It only does so while the table's source slot and result book slots are
 * empty.
 */
package hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.fabric.components.gui.NVLSlotItemHandler;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class NVLETTSourceSlot extends NVLSlotItemHandler {

    private final class_1263 inv;

    public NVLETTSourceSlot(class_1263 inventory, int index, int xPosition, int yPosition, boolean isActive) {
        super(inventory, index, xPosition, yPosition, isActive);
        inv = inventory;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        return ( stack.method_7923() || stack.method_7942() || stack.method_7909().equals(class_1802.field_8598)) && areResultsFree();
    }

    private boolean areResultsFree() {
        boolean r = false;
        // An inventory without slots past 25 lacks the result slots, so the slot always refuses.
        if(inv.method_5439()>NVLETTBlockEntity.SlotTargetBooksEnd) {
            r = inv.method_5438(NVLETTBlockEntity.SlotSource).method_7960();
            for (int i = NVLETTBlockEntity.SlotTargetBooksStart; i <= NVLETTBlockEntity.SlotTargetBooksEnd && r; i++) {
                r = inv.method_5438(i).method_7960();
            }
        }
        return r;
    }
}
