/*
 * Menu for the GTB block. It is built either directly from a block entity or, through the second
 * constructor, from a value read out of a packet buffer, and its validity check is tied to the
 * registered GTB block.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;
import hu.tornetia.nvlblocks.fabric.components.gui.NVL_ScreenHandler;
import hu.tornetia.nvlblocks.fabric.setup.registries.Block_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Screen_Handler_Registry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2540;

public class GTB_ScreenHandler extends NVL_ScreenHandler {

    public GTB_ScreenHandler(int pContainerId, class_1661 inv, NVL_BlockEntity_Inventory entity) {
        super(Screen_Handler_Registry.Screen_GTB, pContainerId, inv, entity);
    }

    public GTB_ScreenHandler(int pContainerId, class_1661 inv, class_2540 extra) {
        // Reads a value from extra, looks it up in the player's world with method_8321 and casts
        // the result; a non-null object of another type makes the cast throw.
        this(pContainerId, inv, (NVL_BlockEntity_Inventory) inv.field_7546.method_37908().method_8321(extra.method_10811()));
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Gives NVL_Block_GTB to the inherited method_17695 check as the block to compare against.
        return method_17695(context, player, Block_Registry.NVL_Block_GTB);
    }
}
