/*
 * Holds the holo sign's seven-slot inventory. Slot 0 holds the item to project, and slots 1 to 6
 * each hold one of six marker stacks that tell how that face shows the item. Menu clicks call
 * setDisplay and toggle6State, and toggle6State also sets the block's LIT property from
 * isProjecting. HS_BlockEntity_Renderer reads getDisplay and get6StateIndex on every frame, and
 * createMenu rebuilds the hover names so they match the current states when the menu opens.
 */
package hu.tornetia.nvlblocks.fabric.blocks.holo_sign;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_ItemStack;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.fabric.setup.registries.BlockEntity_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Item_Registry;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

public class HS_BlockEntity extends NVL_BlockEntity_Inventory {
    private final class_1799 OFF = new class_1799(class_2246.field_10285, 1);
    private final class_1799 EAST = new class_1799(Item_Registry.Item_dir_east, 1);
    private final class_1799 NORTH = new class_1799(Item_Registry.Item_dir_north, 1);
    private final class_1799 WEST = new class_1799(Item_Registry.Item_dir_west, 1);
    private final class_1799 SOUTH = new class_1799(Item_Registry.Item_dir_south, 1);
    private final class_1799 ROTATE = new class_1799(Item_Registry.Item_dir_rotate, 1);
    /**
     * Index order defines the state numbers used throughout: 0 OFF, 1 NORTH, 2 EAST, 3 SOUTH, 4
     * WEST, 5 ROTATE. SIX_STATE_ITEM_NAMES must stay in the same order.
     */
    private final class_1799[] SIX_STATE = {OFF, NORTH, EAST, SOUTH, WEST, ROTATE};
    private final static String[] SIX_STATE_ITEM_NAMES = {"dir_off", "dir_north", "dir_east", "dir_south", "dir_west", "dir_rotate",};
    /**
     * Face slot numbers; the renderer and HS_ScreenHandler use the same numbers 1 to 6 as plain
     * integers.
     */
    static final int SLOT_DISPLAY = 0;
    static final int SLOT_NORTH = 1;
    static final int SLOT_WEST = 2;
    static final int SLOT_EAST = 3;
    static final int SLOT_SOUTH = 4;
    static final int SLOT_TOP = 5;
    static final int SLOT_BOTTOM = 6;
    /**
     * Indexed by slot number: entry 0 belongs to the display slot, and entries 1 to 6 follow
     * SLOT_NORTH through SLOT_BOTTOM.
     */
    private final static String[] SLOT_DIRECTIONS = new String[]{"o", "n", "w", "e", "s", "u", "d"};

    public HS_BlockEntity(class_2338 pos, class_2680 state) {
        super(BlockEntity_Registry.BE_HS, pos, state);
        // Seven slots: the display slot plus six face slots.
        createInventory(7);
        fillStacks();
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        updateSlotDisplays();
        return new HS_ScreenHandler(syncId, playerInventory, this);
    }

    private void fillStacks() {
        // The display slot starts empty and every face slot starts as a named copy of OFF, so a
        // new sign projects nothing.
        inventory.set(SLOT_DISPLAY, class_1799.field_8037);
        for (int i = 1; i <= 6; i++) {
            inventory.set(i, NVL_Helper_ItemStack.SetHoverName(OFF.method_7972(), NVL_Helper_Text_Utils.getLTTC("item", "dir_off", 41953)));
        }
    }

    public boolean isProjecting() {
        boolean r = false;
        // Stops at the first face slot whose stack does not Match OFF, and returns false only when
        // all of them do.
        for (int i = 1; i < inventory.size() && !r; i++) {
            r = !NVL_Helper_ItemStack.Match(inventory.get(i), OFF);
        }
        return r;
    }

    /**
     * Gives each face slot a hover name made of its direction label, ": " and its state label. For
     * example, slot 2 holding the EAST marker gets the "w" label followed by the "dir_east" label.
     */
    private void updateSlotDisplays() {
        for (int i = 1; i <= 6; i++) {
            class_1799 stack = inventory.get(i);
            class_5250 d = NVL_Helper_Text_Utils
                    .getLTTC("dir", SLOT_DIRECTIONS[i], 41953).method_10852(class_2561.method_43470(": "));
            int idx = get6StateIndex(i);
            NVL_Helper_ItemStack.SetHoverName(stack, d.method_10852(NVL_Helper_Text_Utils
                    .getLTTC("item", SIX_STATE_ITEM_NAMES[idx], 41953)));
        }
    }

    /**
     * Compares only the item type against each SIX_STATE entry and returns the matching index, or
     * -1 when the slot's item is none of them.
     */
    public int get6StateIndex(int slot) {
        int idx = -1;
        class_1799 stack = inventory.get(slot);
        for (int i = 0; i < SIX_STATE.length; i++) {
            if (stack.method_7909().equals(SIX_STATE[i].method_7909())) {
                idx = i;
            }
        }
        return idx;
    }

    public void toggle6State(int slot) {
        // Slot 0 and any slot outside 1 to 6 are ignored.
        if (0 < slot && slot <= 6) {
            // Moves to the next state and wraps around: index 5 (ROTATE) becomes 0 (OFF), and an
            // unrecognised item (-1) also becomes 0.
            int idx = (get6StateIndex(slot) + 1) % 6;
            // The new stack gets the same direction-and-state name that updateSlotDisplays builds,
            // so the hover text changes at once.
            class_1799 stack = SIX_STATE[idx].method_7972();
            class_5250 d = NVL_Helper_Text_Utils
                    .getLTTC("dir", SLOT_DIRECTIONS[slot], 41953).method_10852(class_2561.method_43470(": "));
            NVL_Helper_ItemStack.SetHoverName(stack, d.method_10852(NVL_Helper_Text_Utils
                    .getLTTC("item", SIX_STATE_ITEM_NAMES[idx], 41953)));
            inventory.set(slot, stack);
            method_5431();
            // With no world attached, only the inventory changes. Otherwise LIT is rewritten only
            // when it differs from isProjecting, so no block update happens when nothing changed.
            if (field_11863 != null) {
                class_2680 state = field_11863.method_8320(field_11867);
                boolean shouldBeLit = isProjecting();
                if (state.method_11654(HS_Block.LIT) != shouldBeLit)
                    field_11863.method_8652(field_11867, state.method_11657(HS_Block.LIT, shouldBeLit), 3);
            }
        }
    }

    public void setDisplay(class_1799 stack) {
        // An empty stack is ignored, so this can replace the display but cannot clear it.
        if (!stack.method_7960()) {
            // Stores a copy with a count of 1, named hs_display, whatever the count of the given
            // stack.
            class_1799 display = stack.method_7972();
            display.method_7939(1);
            inventory.set(SLOT_DISPLAY, NVL_Helper_ItemStack.SetHoverName(display,
                    NVL_Helper_Text_Utils.getLTTC("item", "hs_display", 41953)));
            method_5431();
        }
    }

    public class_1799 getDisplay() {
        return inventory.get(SLOT_DISPLAY);
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return false;
    }

    @Override
    public boolean method_49104(class_1263 hopperInventory, int slot, class_1799 stack) {
        return false;
    }

    @Override
    public class_2487 method_16887() {
        return super.method_16887();
    }
}
