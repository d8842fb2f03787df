package hu.tornetia.nvlblocks.fabric.blocks.holo_sign;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLContainerScreenHandler;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLBlockPosPayload;
import hu.tornetia.nvlblocks.fabric.components.gui.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockScreenHandlerRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;

/**
 * Holo_Sign Screen Handler class
 *
 * The Container Screen Handler class containing the set of slots for the Holo_Sign Display Inventory
 *
 * The first 7 slots are reserved for the block inventory slots, laid out as:
 *
 *           display
 *      north       top
 * west       east
 *      south       bottom
 *
 */
public class NVLHSScreenHandler extends NVLContainerScreenHandler {

    private static final int SHIFT_Y = 12;
    private static final int SHIFT_X = 11;

    public NVLHSScreenHandler(int pContainerId, class_1661 inv, NVLBlockEntityInventory entity) {
        super(NVLBlockScreenHandlerRegistry.Screen_HS, pContainerId, inv, entity);
    }

    /**
     * ClientSide Menu Constructor
     *
     * @param pContainerId      Container number
     * @param inv               Player Inventory
     * @param extra             Payload holding the block position
     */
    public NVLHSScreenHandler(int pContainerId, class_1661 inv, NVLBlockPosPayload extra) {
        // Looks up the block entity at extra.pos() through inv and expects an
        // NVLBlockEntityInventory there.
        this(pContainerId, inv, (NVLBlockEntityInventory) inv.field_7546.method_37908().method_8321(extra.pos()));
    }

    /**
     * Add Block Inventory slots to the Screen Handler
     * Slots of Holo_Sign display read-only.
     */
    @Override
    protected void addSlots() {
        // Display slot
        this.method_7621(new NVLReadOnlySlot(this.be, NVLHSBlockEntity.SLOT_DISPLAY, 211, SHIFT_Y, true));
        // Direction slots
        this.method_7621(new NVLReadOnlySlot(this.be, NVLHSBlockEntity.SLOT_NORTH, 193, 18+SHIFT_Y, true));
        // Slots are added in SLOT order 0 to 6, so handler indices equal block entity slots, which
        // method_7593 relies on. Columns 175, 193, 211 and 229 lie right of the player grid.
        this.method_7621(new NVLReadOnlySlot(this.be, NVLHSBlockEntity.SLOT_WEST, 175, 36+SHIFT_Y, true));
        this.method_7621(new NVLReadOnlySlot(this.be, NVLHSBlockEntity.SLOT_EAST, 211, 36+SHIFT_Y, true));
        this.method_7621(new NVLReadOnlySlot(this.be, NVLHSBlockEntity.SLOT_SOUTH, 193, 54+SHIFT_Y, true));
        this.method_7621(new NVLReadOnlySlot(this.be, NVLHSBlockEntity.SLOT_TOP, 229, 18+SHIFT_Y, true));
        this.method_7621(new NVLReadOnlySlot(this.be, NVLHSBlockEntity.SLOT_BOTTOM, 229, 54+SHIFT_Y, true));
    }

    /**
     * Add the inventory slots of the Player to the Screen Handler
     * Slots are normal inventory slots.
     *
     * @param playerInventory   Player inventory to bind to this handler.
     */
    @Override
    protected void addPlayerInventory(class_1661 playerInventory) {
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Main inventory uses player slots 9 to 35: e.g. row 2, col 8 is slot 35 at x 155,
                // y 48.
                this.method_7621(new class_1735(playerInventory,
                        col + row * 9 + 9,
                        SHIFT_X + col * 18,
                        SHIFT_Y + row * 18));
            }
        }
    }

    /**
     * Add the hotbar slots of the Player to the Screen Handler
     * Slots are normal inventory slots.
     *
     * @param playerInventory   Player inventory to bind to this handler.
     */
    @Override
    protected void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0;i < 9;++i) {
            // Hotbar is player slots 0 to 8, one row below the third main row, at y 66.
            this.method_7621(new class_1735(playerInventory, i, SHIFT_X + i * 18, SHIFT_Y + 54));
        }
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType,  class_1657 player) {
        // Block slots never move items: slot 0 copies the stack from method_34255, and 1 to 6
        // cycle their state. The player's slots, from index 7, go to super.
        if (slotIndex == NVLHSBlockEntity.SLOT_DISPLAY)
            ((NVLHSBlockEntity)this.be).setDisplay(this.method_34255());
        else if (0 < slotIndex && slotIndex <= 6)
            ((NVLHSBlockEntity)this.be).toggle6State(slotIndex);
        else
            super.method_7593(slotIndex, button, actionType, player);
    }

    /**
     * Can Player still use this block?
     * @param player            Player interacting
     * @return                  boolean
     */
    @Override
    public boolean method_7597(class_1657 player) {
        // Checked against NVL_Block_HS through the handler's context.
        return method_17695(this.context, player, NVLBlockRegistry.NVL_Block_HS);
    }
}
