/*
 * Container screen handler for NVL_Block_XPT, created with the Screen_XPT handler type. The
 * payload constructor looks up the block entity at the payload's position in the player's world
 * and passes it to the main constructor.
 */
package hu.tornetia.nvlblocks.fabric.blocks.xp_terminal;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLContainerScreenHandler;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLBlockPosPayload;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockScreenHandlerRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;

public class NVLXPTScreenHandler extends NVLContainerScreenHandler {

    public NVLXPTScreenHandler(int windowID, class_1661 playerInventory, NVLBlockEntityInventory be)
    {
        super(NVLBlockScreenHandlerRegistry.Screen_XPT,  windowID,playerInventory, be);
    }

    public NVLXPTScreenHandler(int windowID, class_1661 playerInventory, NVLBlockPosPayload extra)
    {
        // Precondition: the block entity at the payload's position must be an
        // NVLBlockEntityInventory, or this cast throws.
        this(windowID, playerInventory, (NVLBlockEntityInventory) playerInventory.field_7546.method_37908().method_8321(extra.pos()));
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Validity depends on this.context and is checked against NVL_Block_XPT through
        // method_17695 for the given player.
        return method_17695(this.context, player, NVLBlockRegistry.NVL_Block_XPT);
    }
}
