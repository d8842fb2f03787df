package hu.tornetia.nvlblocks.containers;

import hu.tornetia.nvlblocks.common.NVLContainer;
import hu.tornetia.nvlblocks.common.containerslots.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.common.containerslots.NVLRestrictedSlot;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.containers.slots.NVLDTSlot;
import hu.tornetia.nvlblocks.entities.NVLEntityDecraftingTable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * <h1>NVLContainerDecraftingTable.java</h1>
 *
 * The container holds slots for decrafting table and player inventory.
 *
 *
 */
public class NVLContainerDecraftingTable extends NVLContainer {

    private static int SHIFTY = 30;

    /**
     * These templates are shared by the restricted slots and by shift-click routing. Matching
     * ignores their amount of 1.
     */
    private static ItemStack BOOKS = new ItemStack(Items.field_151122_aG);
    private static ItemStack LAPIS = new ItemStack(Items.field_151100_aR, 1, 4);
    private static ItemStack LAPISBLOCK = new ItemStack(Blocks.field_150368_y);

    /**
     * Constructor of DecraftingTable Container.
     *
     * @param inventoryPlayer The player inventory.
     * @param te NVLEntityDecraftingTable object.
     */
    public NVLContainerDecraftingTable(InventoryPlayer inventoryPlayer, NVLEntityDecraftingTable te) {
        // Entity slots start at 1 and are added in order, so every container index is one below
        // its entity index. mergeSlot relies on this offset.
        super(te);

        //Item to decraft (1)
        this.func_75146_a(new NVLDTSlot((NVLEntityDecraftingTable) this.entity, 1, 48, SHIFTY));

        //Crafting output (2-10)
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 3; ++x) {
                this.func_75146_a(new NVLReadOnlySlot(this.entity, 2 + x + (y * 3), 70 + (x * 18), SHIFTY + (y * 18)));
            }
        }

        //Save Item output (11)
        this.func_75146_a(new NVLReadOnlySlot(this.entity, 11, 48, SHIFTY + 36));

        //Output (12 - 17)
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 2; ++x) {
                this.func_75146_a(new NVLReadOnlySlot(this.entity, 12 + x + (y * 2), 174 + (x * 18), SHIFTY + (y * 18)));
            }
        }

        // Books (18-19)
        this.func_75146_a(new NVLRestrictedSlot(this.entity, 18, 132, SHIFTY, BOOKS));
        this.func_75146_a(new NVLReadOnlySlot(this.entity, 19, 150, SHIFTY));

        // Lapis Dusts (20 - 21)
        this.func_75146_a(new NVLRestrictedSlot(this.entity, 20, 132, SHIFTY + 18, LAPIS));
        this.func_75146_a(new NVLReadOnlySlot(this.entity, 21, 150, SHIFTY + 18));

        // Lapis Blocks (22 - 23)
        this.func_75146_a(new NVLRestrictedSlot(this.entity, 22, 132, SHIFTY + 36, LAPISBLOCK));
        this.func_75146_a(new NVLReadOnlySlot(this.entity, 23, 150, SHIFTY + 36));

        // Player hotbar
        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(inventoryPlayer, i, 48 + (i * 18), SHIFTY + 126));
        }

        // Player inventory
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                this.func_75146_a(new Slot(inventoryPlayer, 9 + x + (y * 9), 48 + (x * 18), SHIFTY + 70 + (y * 18)));
            }
        }
    }
    
    @Override
    public ItemStack func_184996_a(final int slot, final int button, final ClickType clickType, final EntityPlayer player) {

        ItemStack stack = NVLModuleItemStackHelper.EMPTY;
        
        // Indices past the slot list return an empty stack. They never reach the entity or the
        // normal click handling, and slots the entity skips are dropped the same way. Negative
        // indices (clicks outside the window, the ends of a drag) go to the normal handling, and
        // the entity finds no slot of its own in them.
        if (slot < this.field_75151_b.size() && !((NVLEntityDecraftingTable) this.entity).skipSlot(slot)) {
            ((NVLEntityDecraftingTable) this.entity).processPreClick(slot);
            stack = super.func_184996_a(slot, button, clickType, player);
            ((NVLEntityDecraftingTable) this.entity).processClick(slot);
        }
         
        return stack;
    }

    // slot is the entity index; the container index is one lower
    private boolean mergeSlot(ItemStack stack, final int slot) {
        boolean r = false;

        // The range is half-open, so it covers exactly one container slot.
        r = this.func_75135_a(stack, slot - 1, slot - 1 + 1, true);

        // The entity is only told when something was merged, and it gets the container index, as
        // in the click handler.
        if (r) {
            ((NVLEntityDecraftingTable) this.entity).processClick(slot - 1);
        }

        return r;
    }

    @Override
    protected boolean transferToContainer(EntityPlayer player, int slot, ItemStack stackInSlot) {
        boolean r = false;

        // Lapis, lapis blocks and books are routed to their own slots first. They therefore never
        // land in the decraft input, even while the table is free.
        if (NVLModuleItemStackHelper.CompareStacks(stackInSlot, LAPIS)) {
            r = this.mergeSlot(stackInSlot, 20);

        } else if (NVLModuleItemStackHelper.CompareStacks(stackInSlot, LAPISBLOCK)) {
            r = this.mergeSlot(stackInSlot, 22);

        } else if (NVLModuleItemStackHelper.CompareStacks(stackInSlot, BOOKS)) {
            r = this.mergeSlot(stackInSlot, 18);

        } else if (((NVLEntityDecraftingTable) this.entity).isFree()) {
            // Any other item goes to the decraft input only while the entity reports it free.
            // Otherwise shift-clicking moves nothing into the table.
            r = this.mergeSlot(stackInSlot, 1);
        }

        return r;
    }
}
