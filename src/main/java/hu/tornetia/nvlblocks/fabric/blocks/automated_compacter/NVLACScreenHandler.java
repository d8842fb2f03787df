/*
 * Menu for the compacter. It lays out 18 restricted source slots, 18 read-only output slots, and
 * then the player's inventory and hotbar on an 18-pixel grid starting at x 49. One constructor
 * takes the block entity itself, while the other looks it up from the position in an
 * NVLBlockPosPayload. method_7597 checks the player against the compacter block through
 * method_17695.
 */
package hu.tornetia.nvlblocks.fabric.blocks.automated_compacter;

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

public class NVLACScreenHandler
        extends NVLContainerScreenHandler {
    private static final int SHIFT_X = 1;
    private static final int SHIFT_Y = 1;

    public NVLACScreenHandler(int pContainerId, class_1661 inv, NVLBlockEntityInventory entity) {
        super(NVLBlockScreenHandlerRegistry.Screen_AC, pContainerId, inv, entity);
    }

    public NVLACScreenHandler(int pContainerId, class_1661 inv, NVLBlockPosPayload extra){
        // The block entity at extra.pos() in the player's level must be an
        // NVLBlockEntityInventory, or the cast throws.
        this(pContainerId, inv, (NVLBlockEntityInventory) inv.field_7546.method_37908().method_8321(extra.pos()));
    }

    /**
     * be must be an NVLACBlockEntity for the cast. fillRecipes runs before any source slot is
     * given CONV_LIST.getSources(), so where the table can be filled, the slots receive its
     * sources.
     */
    @Override
    protected void addSlots() {
        ((NVLACBlockEntity) be).fillRecipes();
        // Add source slots
        for (int y = 0; y < 2; y++) {
            // For example, x 3 and y 1 give source slot 12 at 103, 29.
            for (int x = 0; x < 9; x++) {
                // Slots sit on an 18-pixel grid. Sources fill two rows of nine from slot 0 at y
                // 11, and outputs start at slot 18 at y 71.
                this.method_7621(new NVLMultiRestrictedSlot(be,
                        NVLACBlockEntity.SRC_START + x + y * 9,
                        49 + x * 18,
                        11 + y * 18,
                        NVLACBlockEntity.CONV_LIST.getSources(), true));
            }
        }

        // Add destination slots
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 9; x++) {
                // Outputs take no player input; x 0 and y 1 give slot 27 at 49, 89.
                this.method_7621(new NVLReadOnlySlot(be,
                        NVLACBlockEntity.DST_START + x + y * 9,
                        49 + x * 18,
                        71 + y * 18, true));
            }
        }
    }

    @Override
    protected void addPlayerInventory(class_1661 playerInventory) {
        // Player slots 9–35 go in three rows at y 111, 129 and 147; c 0 and r 2 give slot 27 at
        // 49, 147.
        for (int r = 0; r < 3; ++r) {
            for (int c = 0; c < 9; ++c) {
                this.method_7621(new class_1735(playerInventory, c + r * 9 + 9, 49 + c * 18, 111 + r * 18));
            }
        }
    }

    @Override
    protected void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar slots 0–8 sit at y 171, six pixels below where the last inventory row ends
            // (147 + 18 = 165).
            this.method_7621(new class_1735(playerInventory, i, 49 + i * 18, 111 + 60));
        }
    }

    @Override
    public boolean method_7597(class_1657 pPlayer) {
        // Validity is delegated to method_17695 with this menu's context and the compacter block.
        return method_17695(context, pPlayer, NVLBlockRegistry.NVL_Block_AC);
    }
}
