/*
 * Accepts an item into the source slot only when it passes one of three item checks and no output
 * is pending. A new source can go in only once slot 0 and the nine target book slots 17 to 25 are
 * all empty.
 */
package hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.forge.components.gui.NVL_GUI_Slot;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public class ETT_Source_Slot extends NVL_GUI_Slot {
    private final IItemHandler inv;
    public ETT_Source_Slot(IItemHandler itemHandler, int index, int xPosition, int yPosition, boolean isActive) {
        super(itemHandler, index, xPosition, yPosition, isActive);
        inv = itemHandler;
    }

    @Override
    public boolean m_5857_(@NotNull ItemStack pStack) {
        return (pStack.m_41792_() || pStack.m_41793_() || pStack.m_41720_().equals(Items.f_42690_)) && areResultsFree();
    }

    private boolean areResultsFree() {
        boolean r = false;
        // A handler with 25 or fewer slots makes the slot accept nothing; the loop stops at the
        // first occupied slot.
        if(inv.getSlots() > 25) {
            r = inv.getStackInSlot(0).m_41619_();
            for (int i = 17; i <= 25 && r; i++) {
                r = inv.getStackInSlot(i).m_41619_();
            }
        }
        return r;
    }
}
