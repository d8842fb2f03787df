/*
 * Abstract base for blocks that own a block entity. It sends log lines to the NVLBlockEntity at a
 * position, and on destruction it lets an NVLBlockEntityInventory there spawn its dropList stacks.
 * Positions without a matching entity are ignored, and method_9533 returns true for any explosion.
 */
package hu.tornetia.nvlblocks.fabric.components.base_classes;

import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_4970;

public abstract class NVLBlockWithEntity extends NVLBlock implements class_2343 {

    public NVLBlockWithEntity(class_4970.class_2251 settings) {
        super(settings);
    }


    protected void logSided(class_1937 world, class_2338 pos, String Message) {
        if (world.method_8321(pos) instanceof NVLBlockEntity entity)
            entity.logSided(Message);
    }


    /**
     * Called if the block destroyed
     */
    @Override
    protected void onDestroyedEvent(class_1937 world, class_2338 pos) {
        if (world.method_8321(pos) instanceof NVLBlockEntityInventory inventoryEntity)
            inventoryEntity.drops();
    }

    @Override
    public boolean method_9533(class_1927 explosion) {
        return true;
    }
}
