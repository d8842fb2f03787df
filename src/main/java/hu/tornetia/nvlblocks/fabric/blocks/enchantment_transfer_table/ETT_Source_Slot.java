/*
 * Slot for the table's source item. It accepts a stack only when method_7923 or method_7942 is
 * true or the item is field_8598, and only while the source slot and result book slots 17–25 are
 * all empty.
 */
package hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.fabric.components.gui.NVL_GUI_Slot;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class ETT_Source_Slot extends NVL_GUI_Slot
{
    /**
     * Kept to read other slots of the same inventory during the acceptance check.
     */
    private final class_1263 inv;

    public ETT_Source_Slot(class_1263 inventory, int index, int xPosition, int yPosition, boolean isActive) {
        super(inventory, index, xPosition, yPosition, isActive);
        inv = inventory;
    }

    @Override
    public boolean method_7680(class_1799 stack)
    {
        return (stack.method_7923() || stack.method_7942() || stack.method_7909().equals(class_1802.field_8598))
                && areResultsFree();
    }

    private boolean areResultsFree()
    {
        boolean r = false;

        // An inventory of 25 slots or fewer leaves the result false, so nothing is accepted.
        if (inv.method_5439() > ETT_BlockEntity.SlotTargetBooksEnd)
        {
            // The source slot must be empty too; the loop stops at the first filled result book.
            r = inv.method_5438(ETT_BlockEntity.SlotSource).method_7960();
            int i = ETT_BlockEntity.SlotTargetBooksStart;
            while (i <= ETT_BlockEntity.SlotTargetBooksEnd && r) {
                r = inv.method_5438(i).method_7960();
                i++;
            }
        }

        return r;
    }
}
