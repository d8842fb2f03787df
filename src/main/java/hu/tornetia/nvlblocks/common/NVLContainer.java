/*
 * Container base that ties a GUI to an NVLTileEntityInventory. Interaction checks go to the
 * entity, and shift-click transfer moves stacks between the entity's slots and the slots that
 * follow them. Subclasses can override transferToPlayer and transferToContainer to change the
 * target ranges.
 */
package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class NVLContainer extends Container implements NVLInterfaceLogger
{
    /**
     * protected variable to access the tile entity from derived classes
     */
    protected NVLTileEntityInventory entity;


    /**
     * Constructor for NVLContainer
     * @param newEntity the tile entity we're using
     */
    public NVLContainer(NVLTileEntityInventory newEntity)
    {
        this.entity = newEntity;
    }


    /**
     * Required implementation for canInteractWith
     * @param player the player entity
     * @return boolean yes/no
     */
    public boolean func_75145_c(EntityPlayer player)
    {
        return this.entity.isUseableByPlayer(player);
    }


    /**
     * Returns a copy of the stack as it was before the move, or EMPTY if the index is past the
     * slot list, the slot is null, the stack is empty, or the merge fails. After a successful move
     * the slot is cleared if nothing is left, otherwise func_75218_e is called on it.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
    {
        ItemStack r = NVLModuleItemStackHelper.EMPTY;
        if (this.field_75151_b.size() > slotIndex)
        {
            Slot slot = this.field_75151_b.get(slotIndex);
            if (slot != null)
            {
                ItemStack stackInSlot = slot.func_75211_c();
                if (NVLModuleItemStackHelper.getCount(stackInSlot) > 0)
                {
                    r = stackInSlot.func_77946_l();
                    boolean success;
                    // Indexes below the entity's container inventory size are the entity's slots;
                    // the rest go the other way. With size 9, index 4 goes to the player and index
                    // 20 goes to the entity.
                    if (slotIndex < this.entity.getInventorySizeForContainer()) {
                        success = transferToPlayer(player, slotIndex, stackInSlot);
                    } else {
                        success = transferToContainer(player, slotIndex, stackInSlot);
                    }
                    if (success)
                    {
                        if (NVLModuleItemStackHelper.getCount(stackInSlot) == 0)
                        {
                            slot.func_75215_d(NVLModuleItemStackHelper.EMPTY);
                        }
                        else
                        {
                            slot.func_75218_e();
                        }
                    }
                    else
                    {
                        r = NVLModuleItemStackHelper.EMPTY;
                    }
                }
            }
        }
        return r;
    }


    protected boolean transferToPlayer(EntityPlayer player, int slot, ItemStack stackInSlot)
    {
        int invSize = this.entity.getInventorySizeForContainer();
        // Merges into the range invSize to invSize + 36 with true as the last flag. With invSize 9
        // that is 9 to 45.
        return func_75135_a(stackInSlot, invSize, invSize + 36, true);
    }


    protected boolean transferToContainer(EntityPlayer player, int slot, ItemStack stackInSlot)
    {
        // Merges into the range 0 to the entity's inventory size with false as the last flag. The
        // caller's own slot index does not affect the range.
        return func_75135_a(stackInSlot, 0, this.entity.getInventorySizeForContainer(), false);
    }
}
