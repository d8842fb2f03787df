/*
 * A seven-slot inventory for the holo sign: slot 0 holds the item to display, and slots 1 to 6
 * each hold a marker item with one of six states. The menu calls toggle6State to cycle a slot
 * through the states, and that call also keeps the block's LIT property in step with isProjecting.
 * The renderer reads getDisplay, isProjecting and get6StateIndex to decide where to draw the item
 * and how to turn it. Normal container transfers are refused, so slots change only through these
 * methods.
 */
package hu.tornetia.nvlblocks.forge.blocks.holo_sign;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperItemStack;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;
import hu.tornetia.nvlblocks.forge.setup.NVLItemRegistry;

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

public class NVLHoloSignBlockEntity extends NVLBlockEntityInventory
{
    /**
     * OFF
     */
    private final ItemStack OFF = new ItemStack(Blocks.GLASS_PANE, 1);
    /**
     * EAST
     */
    private final ItemStack EAST = new ItemStack(NVLItemRegistry.ITEM_DIR_EAST.get(), 1);
    /**
     * NORTH
     */
    private final ItemStack NORTH = new ItemStack(NVLItemRegistry.ITEM_DIR_NORTH.get(), 1);
    /**
     * WEST
     */
    private final ItemStack WEST = new ItemStack(NVLItemRegistry.ITEM_DIR_WEST.get(), 1);
    /**
     * SOUTH
     */
    private final ItemStack SOUTH = new ItemStack(NVLItemRegistry.ITEM_DIR_SOUTH.get(), 1);
    /**
     * ROTATING
     */
    private final ItemStack ROTATE = new ItemStack(NVLItemRegistry.ITEM_ROTATE.get(), 1);

    /**
     * The six state
     */
    private final ItemStack[] SIX_STATE = {
        OFF, NORTH, EAST, SOUTH, WEST, ROTATE
    };

    /**
     * For six state actions
     */
    private static final String[] SIX_STATE_ITEM_NAMES = {
        "dir_off", "dir_north", "dir_east", "dir_south", "dir_west", "dir_rotate"
    };

    /**
     * Slot of display item
     */
    final static int SLOT_DISPLAY = 0;
    /**
     * Slot of north item
     */
    final static int SLOT_NORTH = 1;
    /**
     * Slot of west item
     */
    final static int SLOT_WEST = 2;
    /**
     * Slot of east item
     */
    final static int SLOT_EAST = 3;
    /**
     * Slot of south item
     */
    final static int SLOT_SOUTH = 4;
    /**
     * Slot of top item
     */
    final static int SLOT_TOP = 5;
    /**
     * Slot of bottom item
     */
    final static int SLOT_BOTTOM = 6;
    /**
     *
     * @param pPos pos
     * @param pBlockState blockstate
     */
    public NVLHoloSignBlockEntity(BlockPos pPos, BlockState pBlockState)
    {
        super(NVLBlockEntityRegistry.BE_HS.get(), pPos, pBlockState);
        // The inventory has to exist before fillStacks writes to it. Slot 0 is the display and
        // slots 1 to 6 are the directions.
        createInventory(7);
        fillStacks();
    }

    @Override
    @Nullable
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pInventory, @NotNull Player pPlayer)
    {
        return new NVLHoloSignMenu(pContainerId, pInventory, this);
    }

    /**
     * Fill the stack with default items
     */
    private void fillStacks()
    {
        // Every direction slot starts as a glass pane named "off", so a new sign projects nothing.
        inventory.setStackInSlot(SLOT_DISPLAY, ItemStack.EMPTY);

        for (int i = SLOT_NORTH; i <= SLOT_BOTTOM; i++)
        {
            inventory.setStackInSlot(i, NVLHelperItemStack.SetHoverName(OFF.copy(),
                NVLHelperTextUtils.getLTTC("item", "dir_off", NVLConfig.MSG_COLOR)));
        }
    }

    /**
     * Returns projecting status
     * @return true if any direction slot is not off
     */
    public boolean isProjecting()
    {
        // The loop body is empty. Each update step tests slot i and then advances i. The loop
        // stops at the first slot that is not a glass pane, or at the end of the inventory.
        boolean r = false;

        for (int i = SLOT_NORTH;
             i < inventory.getSlots() && !r;
             r = !inventory.getStackInSlot(i).getItem().equals(OFF.getItem()), i++);

        return r;
    }

    /**
     * Get the 6 state value of slot
     *
     * @param slot slot
     * @return index in the six state list, -1 if not found
     */
    public int get6StateIndex(int slot)
    {
        int idx = -1;
        ItemStack stack = inventory.getStackInSlot(slot);

        // Matches by item type only. The loop does not break, so if two states shared an item the
        // last one would win. A slot whose item is in no state returns -1.
        for (int i = 0; i < SIX_STATE.length; i++)
        {
            if (stack.getItem().equals(SIX_STATE[i].getItem()))
            {
                idx = i;
            }
        }

        return idx;
    }

    /**
     * Cycle six state value of slot
     *
     * @param slot slot
     */
    public void toggle6State(int slot)
    {
        // Only the direction slots 1 to 6 cycle. Slot 0 and out-of-range indexes are ignored.
        if (slot > SLOT_DISPLAY && slot <= SLOT_BOTTOM)
        {
            // Goes to the next state with wrap-around. For example, rotate (5) gives (5+1)%6 = 0,
            // which is off. An unknown item (-1) gives 0, so it resets to off.
            int idx = (get6StateIndex(slot) +1) % 6;
            ItemStack stack = SIX_STATE[idx].copy();
            NVLHelperItemStack.SetHoverName(stack,
                NVLHelperTextUtils.getLTTC("item", SIX_STATE_ITEM_NAMES[idx], NVLConfig.MSG_COLOR));
            inventory.setStackInSlot(slot, stack);
            if (this.level != null)
            {
                BlockState state = this.level.getBlockState(this.worldPosition);
                boolean shouldBeLit = isProjecting();

                // Writes the block state only when LIT really changes. For example, turning the
                // last active slot off sets LIT to false, and the light drops to 0.
                if (state.hasProperty(BlockStateProperties.LIT) && state.getValue(BlockStateProperties.LIT) != shouldBeLit)
                {
                    this.level.setBlock(this.worldPosition, state.setValue(BlockStateProperties.LIT, shouldBeLit), Block.UPDATE_ALL);
                }
            }
        }
    }

    /**
     * Set display item
     *
     * @param stack display stack
     */
    public void setDisplay(ItemStack stack)
    {
        // An empty stack is ignored, so this method never clears the display slot.
        if (!stack.isEmpty())
        {
            ItemStack display = stack.copy();
            // Stores a single copy of the item, so the caller's stack is not changed.
            display.setCount(1);
            inventory.setStackInSlot(SLOT_DISPLAY,
                NVLHelperItemStack.SetHoverName(display,
                    NVLHelperTextUtils.getLTTC("item", "hs_display", NVLConfig.MSG_COLOR)));
        }
    }

    /**
     * Returns the displaying item
     * @return itemstack
     */
    public ItemStack getDisplay()
    {
        return inventory.getStackInSlot(SLOT_DISPLAY);
    }

    @Override
    public boolean canPlaceItem(int index, @NotNull ItemStack itemStack)
    {
        // Reports that no slot accepts items through the Container interface.
        return false;
    }

    @Override
    public boolean canTakeItem(@NotNull Container target, int index, @NotNull ItemStack stack)
    {
        // Likewise, no item may be taken out through the Container interface.
        return false;
    }
}
