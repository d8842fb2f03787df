package hu.tornetia.nvlblocks.fabric.components.abstract_classes;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity;
import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_4970;

public abstract class NVL_Block_With_BlockEntity_Abstract extends NVL_Block_Abstract implements class_2343 {
    public NVL_Block_With_BlockEntity_Abstract(class_4970.class_2251 block_settings) {
        super(block_settings);
    }

    protected void logSided(class_1937 world, class_2338 pos, String Message) {
        // Does nothing when the entity at pos is missing or is not an NVL_BlockEntity.
        if(world.method_8321(pos) instanceof NVL_BlockEntity) {
            ((NVL_BlockEntity) world.method_8321(pos)).logSided(Message);
        }
    }

    /**
     * Dropping the content of the inventory when the TE is destroyed.
     * This overrides the event wrapper called by NVL_Block_Abstract
     * when the block is destroyed, so it runs on each destroy.
     * This function is implemented to remove the need of the override functions in the classes using this class
     * @param world World
     * @param pos BlockPos
     */
    @Override
    public void onDestroyedEvent(class_1937 world, class_2338 pos) {
        // Runs on both destruction paths. A subclass overriding onDestroyedEvent must call super
        // to keep the inventory drop.
        if(world.method_8321(pos) instanceof NVL_BlockEntity_Inventory) {
            ((NVL_BlockEntity_Inventory)world.method_8321(pos)).drops();
        }
    }
}
