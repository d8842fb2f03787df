/*
 * Builds the dye extractor's container menu from 18 restricted source slots, 18 read-only target
 * slots, the player's main inventory and the hotbar. All columns start at x 49 with 18-pixel
 * spacing. The first constructor takes the block entity directly. The second looks up the block
 * entity at the payload's position in the player's world and casts it. addSlots runs fillRecipes
 * before reading CONV_LIST.getSources() for the source slots. method_7597 checks the player
 * against NVL_Block_DE through context.
 */
package hu.tornetia.nvlblocks.fabric.blocks.dye_extractor;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLContainerScreenHandler;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLBlockPosPayload;
import hu.tornetia.nvlblocks.fabric.components.gui.NVLMultiRestrictedSlot;
import hu.tornetia.nvlblocks.fabric.components.gui.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockScreenHandlerRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;

public class NVLDEScreenHandler extends NVLContainerScreenHandler {
    private static final int SHIFT_X = 1;
    private static final int SHIFT_Y = 1;

    public NVLDEScreenHandler(int containerId, class_1661 inv, NVLBlockEntityInventory entity) {
        super(NVLBlockScreenHandlerRegistry.Screen_DE,containerId, inv, entity);
    }
    @SuppressWarnings("unused")
    public NVLDEScreenHandler(int containerId, class_1661 inv, NVLBlockPosPayload extra) {
        // The entity at the payload position is cast without a check, so it must be an
        // NVLBlockEntityInventory.
        this(containerId, inv, (NVLBlockEntityInventory) inv.field_7546.method_37908().method_8321(extra.pos()));
    }

    @Override
    protected void addSlots(){

        ((NVLDEBlockEntity)be).fillRecipes();
        // The source list handed to each slot is read after the fillRecipes call above. The cast
        // there needs be to be an NVLDEBlockEntity.
        for(int y = 0; y < 2; y++) {
            for (int x = 0; x < 9; x++) {
                // Example: x = 3 and y = 1 give inventory index 12 at (103, 29).
                this.method_7621(new NVLMultiRestrictedSlot(be, NVLDEBlockEntity.SRC_START + x + (y * 9), 49 + x * 18, 11 + y * 18, NVLDEBlockEntity.CONV_LIST.getSources(), true));

            }
        }
        // The read-only rows map to indices 18-35 at y=71 and y=89.
        for(int y = 0; y < 2; y++) {
            for (int x = 0; x < 9; x++) {
                this.method_7621(new NVLReadOnlySlot(be, NVLDEBlockEntity.DST_START + x + (y * 9),  49 + x * 18, 71 + y * 18,  true));
            }
        }

    }

    @Override
    protected void addPlayerInventory(class_1661 playerInventory) {
        // Standard Inventory
        for (int r = 0; r < 3; ++r) {
            for (int c = 0; c < 9; ++c) {
                // The index c + r * 9 + 9 covers player slots 9-35, row by row at y 111, 129 and
                // 147.
                this.method_7621(new class_1735(playerInventory, c + r * 9 + 9, 49 + (c * 18), 111 + r * 18));
            }
        }
    }

    @Override
    protected void addPlayerHotbar(class_1661 playerInventory) {
        // Hotbar
        for (int c = 0; c < 9; ++c) {
            // Hotbar slots 0-8 sit at y 171, six pixels below the bottom edge of the last
            // inventory row.
            this.method_7621(new class_1735(playerInventory, c, 49 + (c * 18), 171));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The check is made against NVL_Block_DE through the menu's context.
        return method_17695(context, player, NVLBlockRegistry.NVL_Block_DE);
    }

}
