package hu.tornetia.nvlblocks.fabric.blocks.holo_sign;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperItemStack;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;
import hu.tornetia.nvlblocks.fabric.setup.NVLItemRegistry;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * HoloSign Block Entity
 *
 * 7 slot inventory
 *  0: display item to show
 *  1-6 shape of the display in each direction
 *      NORTH WEST EAST SOUTH TOP BOTTOM
 */
public class NVLHSBlockEntity extends NVLBlockEntityInventory
{
    private final class_1799 OFF = new class_1799(class_2246.field_10285, 1);
    private final class_1799 EAST =  new class_1799(NVLItemRegistry.ITEM_DIR_EAST, 1);
    private final class_1799 NORTH =  new class_1799(NVLItemRegistry.ITEM_DIR_NORTH, 1);
    private final class_1799 WEST =  new class_1799(NVLItemRegistry.ITEM_DIR_WEST, 1);
    private final class_1799 SOUTH =  new class_1799(NVLItemRegistry.ITEM_DIR_SOUTH, 1);
    private final class_1799 ROTATE =  new class_1799(NVLItemRegistry.ITEM_DIR_ROTATE, 1);
    /**
     * Order is the six-state index: 0 OFF, 1 NORTH, 2 EAST, 3 SOUTH, 4 WEST, 5 ROTATE.
     * SIX_STATE_ITEM_NAMES and the renderer's rotate switch rely on it, and it differs from the
     * slot order below.
     */
    private final class_1799[] SIX_STATE = new class_1799[] {OFF, NORTH, EAST, SOUTH, WEST, ROTATE};
    private static final String[] SIX_STATE_ITEM_NAMES = new String[] {"dir_off", "dir_north", "dir_east",
            "dir_south", "dir_west", "dir_rotate"};

    /**
     * Slot numbers also equal the screen handler's slot indices, which it compares directly on
     * click.
     */
    static final int SLOT_DISPLAY = 0, SLOT_NORTH = 1, SLOT_WEST = 2, SLOT_EAST = 3,
            SLOT_SOUTH = 4, SLOT_TOP = 5, SLOT_BOTTOM = 6;

    /**
     * HoloSign Block Entity
     */
    public NVLHSBlockEntity(class_2338 pos, class_2680 state) {
        super(NVLBlockEntityRegistry.BE_HS, pos, state);
        this.createInventory(7);
        this.fillStacks();
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new NVLHSScreenHandler(syncId, playerInventory, this);
    }

    /**
     * Initializing the inventory items in slots 0-6
     */
    private void fillStacks() {
        // Slot 0 starts as field_8037 and the six direction slots as OFF, so a new sign projects
        // nothing.
        this.inventory.set(SLOT_DISPLAY, class_1799.field_8037);
        for (int i = 1; i <= 6; i ++) {
            this.inventory.set(i, NVLHelperItemStack.SetHoverName(OFF.method_7972(),
                            NVLHelperTextUtils.getLTTC("item", "dir_off", NVLConfig.MSG_COLOR)));
        }
    }

    /**
     * If any of the slots 1-6 contains a valid Item
     * @return  is the display projecting a hologram
     */
    public boolean isProjecting() {
        boolean r = false;
        // Slot 0 is skipped; the loop stops at the first direction slot not matching OFF.
        for (int i = 1; i < this.inventory.size() && !r; i ++)
            r = !NVLHelperItemStack.Match(this.inventory.get(i), OFF);
        return r;
    }

    /**
     * Get slot item position in the list of six-state items
     * @param slot  0 - .. slot number
     * @return      0 - .. position of the item, -1 if the item is invalid
     */
    public int get6StateIndex(int slot) {
        int idx = -1;
        class_1799 stack = this.inventory.get(slot);
        for (int i = 0; i < SIX_STATE.length; i++) {
            // Compares items only, so the hover name set on the stack does not change the result.
            if (stack.method_7909().equals(SIX_STATE[i].method_7909())) {
                idx = i;
            }
        }
        return idx;
    }

    /**
     * Scroll to next item in six-state ItemList for the desired slot's Item
     * Note: Change LIT state for the block, too.
     * @param slot  number of the slot in the inventory 1 - .. only
     */
    public void toggle6State(int slot) {
        // Slot 0 and anything above 6 are ignored.
        if (0 < slot && slot <= 6) {
            // Wraps around: -1 and 5 (ROTATE) both become 0 (OFF), and 0 becomes 1.
            int idx = (this.get6StateIndex(slot) + 1) % 6;
            class_1799 stack = SIX_STATE[idx].method_7972();
            NVLHelperItemStack.SetHoverName(stack, NVLHelperTextUtils.getLTTC("item", SIX_STATE_ITEM_NAMES[idx], NVLConfig.MSG_COLOR));
            this.inventory.set(slot, stack);

            // Changing the LIT state for the block
            if (this.field_11863 != null) {
                class_2680 state = this.field_11863.method_8320(this.field_11867);
                // Read after the inventory change so the new item counts; the block state is
                // written only when LIT actually differs.
                boolean shouldBeLit = isProjecting();
                if (state.method_11654(NVLHSBlock.LIT) != shouldBeLit) {
                    this.field_11863.method_8652(this.field_11867, state.method_11657(NVLHSBlock.LIT, shouldBeLit), 3);
                }
            }
            this.UpdateAllClients();
        }
    }

    /**
     * Copy display item with count 1 to itemStack[0]
     * @param itemStack     item to copy
     */
    public void setDisplay(class_1799 itemStack) {
        // An empty stack leaves the current display in place.
        if (!itemStack.method_7960())
        {
            class_1799 display = itemStack.method_7972();
            display.method_7939(1);
            this.inventory.set(SLOT_DISPLAY, NVLHelperItemStack.SetHoverName(display,
                    NVLHelperTextUtils.getLTTC("item", "hs_display", NVLConfig.MSG_COLOR)));
            this.UpdateAllClients();
        }
    }

    /**
     * Return the ItemStack in slot 0
     * @return ItemStack
     */
    public class_1799 getDisplay() {
        return this.inventory.get(SLOT_DISPLAY);
    }

    // Disabling input to the inventory
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return false;
    }
    @Override
    public boolean method_49104(class_1263 hopperInventory, int slot, class_1799 stack) {
        return false;
    }
}
