/*
 * Builds the block compressor's slot layout and hands clicks and shift-transfers to the compressor
 * entity. Container indices follow the order slots are added, so they differ from entity indices:
 * processables 0-35 (entity 2-37), processed 36-71, display 72 (entity 74), chances 73-81,
 * transfer toggle 82, then hotbar and inventory. The click handler and transfer method depend on
 * these numbers, so inserting or reordering slots shifts them.
 */
package hu.tornetia.nvlblocks.containers;

import hu.tornetia.nvlblocks.common.NVLContainer;
import hu.tornetia.nvlblocks.common.containerslots.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.containers.slots.NVLBCDSlot;
import hu.tornetia.nvlblocks.containers.slots.NVLBCSlot;
import hu.tornetia.nvlblocks.entities.NVLEntityBBlockCompressor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * <h1>NVLContainerBC.java</h1>
 * <p>
 * Class to handle Container of BeyondBlockCompressor
 *
 *
 */
public class NVLContainerBC extends NVLContainer {

    /**
     * Vertical offset added to every slot's y, so the whole layout moves together.
     */
    private static int SHIFTY = 20;

    /**
     * Constructor of BlockCompressor Container.
     *
     * @param inventoryPlayer The player inventory.
     * @param te NVLEntityBBlockCompressor object.
     */
    public NVLContainerBC(InventoryPlayer inventoryPlayer, NVLEntityBBlockCompressor te) {
        super(te);

        // Processables (2 - 37)
        for (int y = 0; y < 6; ++y) {
            for (int x = 0; x < 6; ++x) {
                // Row-major: entity index 2 + x + y*6 runs 2..37 on an 18 pixel grid, e.g. x=1,
                // y=2 gives entity slot 15 at (32, SHIFTY+36).
                this.func_75146_a(new NVLBCSlot(te, 2 + x + (y * 6), 14 + (x * 18), SHIFTY + (y * 18), true));
            }
        }

        // Processed items (38 - 73)
        for (int y = 0; y < 6; ++y) {
            for (int x = 0; x < 6; ++x) {
                this.func_75146_a(new NVLReadOnlySlot(this.entity, 38 + x + (y * 6), 136 + (x * 18), SHIFTY + (y * 18)));
            }
        }

        // Processable chance display (74)
        this.func_75146_a(new NVLBCDSlot(this.entity, 74, 32, SHIFTY + 127, te, true));

        // Chances readonly (75 - 83)
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 3; ++x) {
                this.func_75146_a(new NVLReadOnlySlot(this.entity, 75 + x + (y * 3), 14 + (x * 18), SHIFTY + 145 + (y * 18)));
            }
        }

        // Transfer toggle (84)
        this.func_75146_a(new NVLReadOnlySlot(this.entity, 84, 226, SHIFTY + 108));

        // Player hotbar
        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(inventoryPlayer, i, 82 + (i * 18), SHIFTY + 181));
        }

        // Player inventory
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                this.func_75146_a(new Slot(inventoryPlayer, 9 + x + (y * 9), 82 + (x * 18), SHIFTY + 127 + (y * 18)));
            }
        }
    }
    
    @Override
    public ItemStack func_184996_a(final int slot, final int button, final ClickType clickType, final EntityPlayer player) {
        // Stays empty for the toggle click, which only flips the transfer state and skips the
        // normal handling, so nothing is picked up there.
        ItemStack r = NVLModuleItemStackHelper.EMPTY;

        // container slot 82 is the transfer toggle
        if (slot == 82) {
            ((NVLEntityBBlockCompressor) this.entity).toggleTrans();
        } else {
            ((NVLEntityBBlockCompressor) this.entity).processPreClick(slot);
            // processPreClick runs before the normal click changes the slot; processClick then
            // receives the stack that click returned.
            r = super.func_184996_a(slot, button, clickType, player);
            ((NVLEntityBBlockCompressor) this.entity).processClick(slot, r);
        }

        return r;
    }

    @Override
    protected boolean transferToContainer(EntityPlayer player, int slot, ItemStack stackInSlot) {
        boolean r = false;
        
        if (((NVLEntityBBlockCompressor) this.entity).isCompressible(stackInSlot)) {
            // Merges forward into container slots 0-35, the processables; true means at least part
            // of the stack moved.
            if (this.func_75135_a(stackInSlot, 0, 36, false)) {
                r = true;
                // Subtracting 2 matches the offset of entity slots 2-37 sitting at container slots
                // 0-35; a negative index means no slot was found and processClick is skipped.
                final int idx = ((NVLEntityBBlockCompressor) this.entity).findCompressibleSlot();
                if (idx > -1) {
                    ((NVLEntityBBlockCompressor) this.entity).processClick(idx - 2, stackInSlot);
                }
            }
        } else if (((NVLEntityBBlockCompressor) this.entity).isCompressed(stackInSlot)) {
            // Container slot 72 is the display slot, entity slot 74, and this range admits only
            // that slot. The merge fills it up to the slot's own limit, so only the room under its
            // decompress cap is offered and the rest goes back.
            final Slot decompress = this.func_75139_a(72);
            // Example: a limit of 16 with 10 already shown splits off 6, leaving a 64 stack at 58;
            // a full display gives 0 and an empty part.
            final ItemStack part = stackInSlot.func_77979_a(Math.max(0, decompress.func_178170_b(stackInSlot) - NVLModuleItemStackHelper.getCount(decompress.func_75211_c())));
            if (this.func_75135_a(part, 72, 73, false)) {
                r = true;
                ((NVLEntityBBlockCompressor) this.entity).processClick(72, stackInSlot);
            }
            // Whatever the merge left in part goes back, so the source loses only what moved: 6
            // merged leaves 58, a failed merge restores 64.
            stackInSlot.func_190920_e(NVLModuleItemStackHelper.getCount(stackInSlot) + NVLModuleItemStackHelper.getCount(part));
        }

        return r;
    }
}
