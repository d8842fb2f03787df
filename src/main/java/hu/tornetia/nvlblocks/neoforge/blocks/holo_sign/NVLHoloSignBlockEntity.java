/*
 * Holds a seven-slot inventory. Slot 0 keeps a single-item copy of the stack to project, and slots
 * 1 to 6 each keep one of six marker items (off, north, east, south, west, rotate) for one face.
 * toggle6State cycles a face slot through those markers and then syncs the block's LIT property
 * with isProjecting. The renderer reads getDisplay, isProjecting and get6StateIndex, and
 * createMenu passes this entity to the menu. Both inventory hooks below reject every placement and
 * extraction.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.holo_sign;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperItemStack;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;
import hu.tornetia.nvlblocks.neoforge.setup.NVLItemRegistry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jetbrains.annotations.NotNull;

public class NVLHoloSignBlockEntity extends NVLBlockEntityInventory {
    /**
     * These are template stacks. Code only ever stores copies of them, so the templates keep their
     * default names and counts.
     */
    private final ItemStack OFF, NORTH, EAST, SOUTH, WEST, ROTATE;
    private final ItemStack[] SIX_STATE;
    /**
     * Index-aligned with SIX_STATE: entry i names the stack stored for state i and is passed to
     * getLTTC.
     */
    private static final String[] SIX_STATE_ITEM_NAMES = {"dir_off", "dir_north", "dir_east", "dir_south", "dir_west", "dir_rotate"};


    /**
     * Slot numbers are not SIX_STATE indices. SLOT_WEST is 2, but state 2 is east, so the two must
     * not be mixed.
     */
    static final int SLOT_DISPLAY = 0;
    /*---  directions  ---*/
    static final int SLOT_NORTH = 1;
    static final int SLOT_WEST = 2;
    static final int SLOT_EAST = 3;
    static final int SLOT_SOUTH = 4;
    static final int SLOT_TOP = 5;
    static final int SLOT_BOTTOM = 6;

    public NVLHoloSignBlockEntity(BlockPos pos, BlockState state) {
        super(NVLBlockEntityRegistry.BE_HS.get(), pos, state);
        OFF = new ItemStack(Blocks.GLASS_PANE, 1);
        EAST = new ItemStack(NVLItemRegistry.ITEM_DIR_EAST.get(), 1);
        NORTH = new ItemStack(NVLItemRegistry.ITEM_DIR_NORTH.get(), 1);
        WEST = new ItemStack(NVLItemRegistry.ITEM_DIR_WEST.get(), 1);
        SOUTH = new ItemStack(NVLItemRegistry.ITEM_DIR_SOUTH.get(), 1);
        ROTATE = new ItemStack(NVLItemRegistry.ITEM_ROTATE.get(), 1);
        SIX_STATE = new ItemStack[]{OFF, NORTH, EAST, SOUTH, WEST, ROTATE};

        // Must run before fillStacks, which writes to slots 0 through 6. The template fields above
        // must also already be set.
        this.createInventory(7);

        this.fillStacks();
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, @NotNull Inventory playerInventory, @NotNull Player player) {
        return new NVLHoloSignMenu(containerId, playerInventory, this);
    }

    private void fillStacks() {
        inventory.setStackInSlot(SLOT_DISPLAY, ItemStack.EMPTY);
        // Each face slot starts as a renamed copy of OFF, so nothing projects until a slot is
        // toggled.
        for (int i = SLOT_NORTH; i <= SLOT_BOTTOM; i++)
            inventory.setStackInSlot(i, NVLHelperItemStack.SetHoverName(OFF.copy(), NVLHelperTextUtils.getLTTC("item", "dir_off", NVLConfig.MSG_COLOR)));
    }

    /**
     * Returns true as soon as any slot from 1 upward holds an item other than OFF's glass pane.
     * Only the item type is compared, so the custom names do not matter.
     */
    public boolean isProjecting() {
        boolean r = false;
        // Starting at 1 skips the display slot. The !r condition stops the loop at the first face
        // that is not off.
        for (int i = 1; i < inventory.getSlots() && !r; i++)
            r = !inventory.getStackInSlot(i).getItem().equals(OFF.getItem());
        return r;
    }

    /**
     * Returns the SIX_STATE index whose item matches the slot's item, or -1 if none matches.
     */
    public int get6StateIndex(int slot) {
        int idx = -1;
        ItemStack stack = inventory.getStackInSlot(slot);
        for (int i = 0; i < SIX_STATE.length; i++)
            if (stack.getItem().equals(SIX_STATE[i].getItem()))
                idx = i;
        return idx;
    }

    public void toggle6State(int slot) {
        // Only face slots 1 to 6 can be toggled. The display slot and any other index are silently
        // ignored.
        if (slot > SLOT_DISPLAY && slot <= SLOT_BOTTOM) {
            // Moves to the next state and wraps around. For example north (1) becomes east (2),
            // rotate (5) becomes (5+1)%6 = 0, which is off, and an unrecognised item (-1) also
            // becomes 0.
            int idx = (get6StateIndex(slot) + 1) % 6;

            ItemStack stack = SIX_STATE[idx].copy();
            NVLHelperItemStack.SetHoverName(stack, NVLHelperTextUtils.getLTTC(
                    "item", SIX_STATE_ITEM_NAMES[idx], NVLConfig.MSG_COLOR));
            inventory.setStackInSlot(slot, stack);
            // level is null before the entity is placed in a world. In that case only the
            // inventory changes and LIT is left alone.
            if (level != null) {
                BlockState state = level.getBlockState(worldPosition);
                boolean shouldBeLit = isProjecting();
                // Writes only when LIT changes. UPDATE_ALL notifies neighbours and sends the new state
                // to clients, so the light level follows.
                if (state.hasProperty(BlockStateProperties.LIT) && state.getValue(BlockStateProperties.LIT) != shouldBeLit)
                    level.setBlock(worldPosition, state.setValue(BlockStateProperties.LIT, shouldBeLit), Block.UPDATE_ALL);
            }
        }
    }

    public void setDisplay(ItemStack stack) {
        // An empty stack is ignored, so this method cannot clear the display.
        if (!stack.isEmpty()) {
            // Copies the stack and sets the count to 1, so the caller's stack is not changed. A
            // stack of 64 is stored as a single item.
            ItemStack display = stack.copy();
            display.setCount(1);
            inventory.setStackInSlot(SLOT_DISPLAY, NVLHelperItemStack.SetHoverName(display, NVLHelperTextUtils.getLTTC(
                    "item", "hs_display", NVLConfig.MSG_COLOR)));
        }
    }

    public ItemStack getDisplay() {
        return inventory.getStackInSlot(SLOT_DISPLAY);
    }

    /*---  override default inventory methods  ---*/

    // do not allow automation to insert or extract stuff
    @Override
    public boolean canPlaceItem(int index, @NotNull ItemStack stack) {
        return false;
    }

    @Override
    public boolean canTakeItem(@NotNull Container target, int index, @NotNull ItemStack stack) {
        return false;
    }

}
