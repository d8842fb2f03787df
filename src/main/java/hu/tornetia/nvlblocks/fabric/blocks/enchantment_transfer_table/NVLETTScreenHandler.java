package hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLContainerScreenHandler;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLBlockPosPayload;
import hu.tornetia.nvlblocks.fabric.components.gui.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.fabric.components.gui.NVLRestrictedSlot;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockScreenHandlerRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * addSlots adds the table slots in index order 0 to 25. Menu indices match the block entity's slot
 * numbers only if these are the first slots added, and method_7593 passes menu indices straight to
 * skipSlot, processPreClick and processClick.
 */
public class NVLETTScreenHandler extends NVLContainerScreenHandler {

    private final static int SHIFT_X = 1;
    private final static int SHIFT_Y = 9;


    public NVLETTScreenHandler(int pContainerId, class_1661 inv, NVLBlockEntityInventory blockEntity) {
        super(NVLBlockScreenHandlerRegistry.Screen_ETT, pContainerId, inv, blockEntity );
    }

    /**
     * Looks up the block entity at the payload position. A block entity of another type throws on
     * the cast, while an empty position yields null.
     */
    public NVLETTScreenHandler(int pContainerId, class_1661 inv, NVLBlockPosPayload extra) { this( pContainerId, inv, (NVLBlockEntityInventory) inv.field_7546.method_37908().method_8321(extra.pos()) ); }

    @Override
    protected void addSlots() {
        this.method_7621(new NVLETTSourceSlot(this.be, NVLETTBlockEntity.SlotSource, 27, 45, true));
        for(int x = 0; x < 9; x++ ) {
            this.method_7621(new NVLRestrictedSlot(this.be, NVLETTBlockEntity.SlotSourceBooksStart+x, 69+x*18, 45, NVLETTBlockEntity.ENC_BOOKS, true));
        }
        this.method_7621( new NVLRestrictedSlot(this.be, NVLETTBlockEntity.SlotBook, 123, 89, NVLETTBlockEntity.BOOKS, true));
        this.method_7621( new NVLRestrictedSlot(this.be, NVLETTBlockEntity.SlotLazurite, 141, 89, NVLETTBlockEntity.LAZURITE, true));
        this.method_7621( new NVLRestrictedSlot(this.be, NVLETTBlockEntity.SlotLazuriteBlock, 159, 89, NVLETTBlockEntity.LAZURITE_BLOCK, true));
        this.method_7621( new NVLReadOnlySlot(this.be, NVLETTBlockEntity.SlotBookRequirement , 123, 69, true) );
        this.method_7621( new NVLReadOnlySlot(this.be, NVLETTBlockEntity.SlotLazuriteRequirement, 141, 69, true) );
        this.method_7621( new NVLReadOnlySlot(this.be, NVLETTBlockEntity.SlotLazuriteBlockRequirement, 159, 69, true) );
        this.method_7621( new NVLReadOnlySlot(this.be, NVLETTBlockEntity.SlotTarget, 27, 119, true) );
        // 17+x covers SlotTargetBooksStart to SlotTargetBooksEnd. These slots are read-only, so
        // results leave only through clicks that processClick sees afterwards.
        for(int x = 0; x < 9; x++ ) {
            this.method_7621(new NVLReadOnlySlot(this.be, NVLETTBlockEntity.SlotTargetBooksStart+x, 69+x*18, 119,true));
        }
    }

    @Override
    protected void addPlayerInventory(class_1661 playerInventory) {
        // Main inventory indices 9-35 in 3 rows of 9 at 18 pixel spacing. For example, row 1,
        // column 2 is index 20 at (87, 167).
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
                this.method_7621(new class_1735(playerInventory, c + r * 9 + 9, 51 + c * 18, 149 + r * 18));
    }

    @Override
    protected void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; i++)
            this.method_7621(new class_1735(playerInventory, i, 51 + i * 18, 209));
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Clicks on requirement slots are ignored entirely, but EvaluateCosts still runs after
        // every click, skipped or not. The offer is worked out again before the click, as
        // automation may have changed the inputs since it was shown, and charged after the click,
        // only if it was taken.
        if(!((NVLETTBlockEntity)be).skipSlot(slotIndex)) {
            ((NVLETTBlockEntity)be).EvaluateCosts();
            class_1799 offer = ((NVLETTBlockEntity)be).processPreClick(slotIndex);
            super.method_7593(slotIndex, button, actionType, player);
            ((NVLETTBlockEntity)be).processClick(slotIndex, offer);
        }
        ((NVLETTBlockEntity)be).EvaluateCosts();
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The menu stays valid only while the block at context is still NVL_Block_ETT.
        return method_17695(context, player, NVLBlockRegistry.NVL_Block_ETT);
    }
}
