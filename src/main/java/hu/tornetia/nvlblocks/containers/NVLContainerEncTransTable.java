/*
 * Lays out the enchantment transfer table's slots and forwards clicks and shift-transfers to the
 * table entity. Slots 0-26 are added in entity order, so there a container index equals the entity
 * index; the player's hotbar and inventory follow at 27-62. Clicks are screened by skipSlot, then
 * wrapped by processPreClick, processTaken and processClick around the normal handling.
 * Shift-transfers pick a target by comparing the stack with the entity's reference stacks.
 */
package hu.tornetia.nvlblocks.containers;

import hu.tornetia.nvlblocks.common.NVLContainer;
import hu.tornetia.nvlblocks.common.containerslots.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.common.containerslots.NVLRestrictedSlot;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.containers.slots.NVLETTDeEncSlot;
import hu.tornetia.nvlblocks.containers.slots.NVLETTEncSlot;
import hu.tornetia.nvlblocks.entities.NVLEntityEncTransTable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * <h1>NVLContainerEncTransTable.java</h1>
 *
 * The container class that holds the slots and handles the transfer of data.
 *
 *
 */
public class NVLContainerEncTransTable extends NVLContainer {

    /**
     * Vertical offset added to every slot's y, shifting the whole layout at once.
     */
    private static int SHIFTY = 10;

    /**
     * Constructor of Enchanting Table Transfer container.
     *
     * @param inventoryPlayer The player inventory.
     * @param te NVLEntityEncTransTable object.
     */
    public NVLContainerEncTransTable(InventoryPlayer inventoryPlayer, NVLEntityEncTransTable te) {
        super(te);
        this.entity = te;

        // Index 0 - Input slot, removes enchantments and charges..
        this.func_75146_a(new NVLETTDeEncSlot(this.entity, 0, 66, SHIFTY + 36));

        // Index 1 - 9 - Items to receive enchantments and charges.
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                // Row-major 3x3: 1 + x + y*3 spans 1-9, e.g. x=2, y=1 is slot 6 at (84,
                // SHIFTY+96).
                this.func_75146_a(new NVLReadOnlySlot(this.entity, 1 + x + (y * 3), 48 + (x * 18), SHIFTY + 78 + (y * 18)));
            }
        }

        // Index 10 - Book input slot
        this.func_75146_a(new NVLRestrictedSlot(te, 10, 112, SHIFTY + 78, te.BOOKS));

        // Index 11 - Lapis Dust input slot
        this.func_75146_a(new NVLRestrictedSlot(te, 11, 112, SHIFTY + 96, te.LAPIS));

        // Index 12 - Lapis Block slot
        this.func_75146_a(new NVLRestrictedSlot(te, 12, 112, SHIFTY + 114, te.LAPISBLOCK));

        // Index 13 - 15 Output slots
        this.func_75146_a(new NVLReadOnlySlot(this.entity, 13, 130, SHIFTY + 78));
        this.func_75146_a(new NVLReadOnlySlot(this.entity, 14, 130, SHIFTY + 96));
        this.func_75146_a(new NVLReadOnlySlot(this.entity, 15, 130, SHIFTY + 114));

        // Index 16 - Enchantable item slot
        this.func_75146_a(new NVLETTEncSlot(this.entity, 16, 174, SHIFTY + 20));

        // Index 17 - 25 - Enc Books
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                // All nine slots 17-25 accept only the entity's ENCBOOKS stack; shift-transfers
                // fill them as one range.
                this.func_75146_a(new NVLRestrictedSlot(te, 17 + x + (y * 3), 156 + (x * 18), SHIFTY + 44 + (y * 18), te.ENCBOOKS));
            }
        }

        // Index 26 - Empty book slot
        this.func_75146_a(new NVLReadOnlySlot(this.entity, 26, 174, SHIFTY + 114));

        // Player hotbar - index 27 - 35
        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(inventoryPlayer, i, 48 + (i * 18), SHIFTY + 194));
        }

        // Player inventory - index 36 - 62
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Inventory rows at SHIFTY+140..176 sit above the hotbar at SHIFTY+194.
                this.func_75146_a(new Slot(inventoryPlayer, 9 + x + (y * 9), 48 + (x * 18), SHIFTY + 140 + (y * 18)));
            }
        }
    }

    @Override
    public ItemStack func_184996_a(final int slot, final int button, final ClickType clickType, final EntityPlayer player) {
        ItemStack stack;

        // Every index, including negative ones from clicks outside the window, reaches skipSlot
        // first; a skipped slot returns empty and neither the entity hooks nor the normal click
        // run.
        if (((NVLEntityEncTransTable) this.entity).skipSlot(slot)) {
            stack = NVLModuleItemStackHelper.EMPTY;
        } else {
            // What processPreClick returns before the click changes anything is handed to
            // processTaken afterwards, and processClick runs last.
            ItemStack book = ((NVLEntityEncTransTable) this.entity).processPreClick(slot);
            stack = super.func_184996_a(slot, button, clickType, player);
            ((NVLEntityEncTransTable) this.entity).processTaken(slot, book);
            ((NVLEntityEncTransTable) this.entity).processClick(slot);
        }

        return stack;
    }

    private boolean mergeSlots(ItemStack stack, final int slotStart, final int amount) {
        // Reverse order fills the range from its last slot; true means some of the stack moved,
        // and only then is the entity notified, always with the range's first slot, e.g. 17 for
        // the book grid.
        boolean r = this.func_75135_a(stack, slotStart, slotStart + amount, true);

        if (r) {
            ((NVLEntityEncTransTable) this.entity).processClick(slotStart);
        }

        return r;
    }

    @Override
    protected boolean transferToContainer(EntityPlayer player, int slot, ItemStack stackInSlot) {
        boolean r = false;

        // First match wins: the four reference stacks are compared ignoring amount, so a stack
        // matching one of them never reaches the enchantability checks.
        if (NVLModuleItemStackHelper.CompareStacks(stackInSlot, ((NVLEntityEncTransTable) this.entity).BOOKS)) {
            r = this.mergeSlots(stackInSlot, 10, 1);
        } else if (NVLModuleItemStackHelper.CompareStacks(stackInSlot, ((NVLEntityEncTransTable) this.entity).LAPIS)) {
            r = this.mergeSlots(stackInSlot, 11, 1);
        } else if (NVLModuleItemStackHelper.CompareStacks(stackInSlot, ((NVLEntityEncTransTable) this.entity).LAPISBLOCK)) {
            r = this.mergeSlots(stackInSlot, 12, 1);
        } else if (NVLModuleItemStackHelper.CompareStacks(stackInSlot, ((NVLEntityEncTransTable) this.entity).ENCBOOKS)) {
            r = this.mergeSlots(stackInSlot, 17, 9);
        } else if (stackInSlot.func_77956_u()) {
            r = this.mergeSlots(stackInSlot, 16, 1);
        } else if (stackInSlot.func_77948_v()) {
            r = this.mergeSlots(stackInSlot, 0, 1);
        }

        return r;
    }
}
