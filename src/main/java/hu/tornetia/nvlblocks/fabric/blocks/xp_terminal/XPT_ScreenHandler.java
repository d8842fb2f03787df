/*
 * A screen handler for the XP terminal block. It connects the player's inventory to the block
 * entity at the block's position, using the XPT screen type from the registry. The client builds
 * it from a position read out of a network buffer. It stays open only while the XPT block is still
 * there.
 */
package hu.tornetia.nvlblocks.fabric.blocks.xp_terminal;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_ScreenHandler;
import hu.tornetia.nvlblocks.fabric.setup.registries.Block_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Screen_Handler_Registry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2540;

public class XPT_ScreenHandler extends NVL_ScreenHandler {
    public XPT_ScreenHandler(int syncId, class_1661 inventory, NVL_BlockEntity_Inventory blockEntity) {
        super(Screen_Handler_Registry.Screen_XPT,syncId, inventory, blockEntity);
    }

    public XPT_ScreenHandler(int syncId, class_1661 inventory, class_2540 buf) {
        // Reads a block position from the buffer and fetches that block entity from the player's
        // world. If the entity there is not an NVL_BlockEntity_Inventory, the cast throws
        // ClassCastException.
        this(syncId, inventory, (NVL_BlockEntity_Inventory) inventory.field_7546.method_37908().method_8321(buf.method_10811()));
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Passes the context and the XPT block to the base helper, so the screen only stays usable
        // while that block is at the context's position.
        return method_17695(this.context, player, Block_Registry.NVL_Block_XPT);
    }
}
