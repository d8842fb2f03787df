/*
 * Links the naming screen to a beacon's block entity. One constructor takes the entity directly,
 * and the other finds it in the player's world from the position in an NVLBlockPosPayload. The
 * menu stays valid only while the block at the context is NVL_Block_GTB, as checked through
 * method_17695.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLContainerScreenHandler;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLBlockPosPayload;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockScreenHandlerRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;

public class NVLGTBScreenHandler extends NVLContainerScreenHandler{

    public NVLGTBScreenHandler(int pContainerId, class_1661 inv, NVLBlockEntityInventory entity) {
        super(NVLBlockScreenHandlerRegistry.Screen_GTB, pContainerId, inv, entity);
    }
    public NVLGTBScreenHandler(int pContainerId, class_1661 inv, NVLBlockPosPayload extra) {
        // The cast assumes a block entity of that type exists at the payload position.
        this(pContainerId, inv, (NVLBlockEntityInventory) inv.field_7546.method_37908().method_8321(extra.pos()));
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return method_17695(this.context, player, NVLBlockRegistry.NVL_Block_GTB);
    }
}
