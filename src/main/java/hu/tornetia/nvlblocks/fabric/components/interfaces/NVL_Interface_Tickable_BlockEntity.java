/*
 * Lets a block entity that implements tick() be driven by a ticker. getTickerHelper returns null
 * when the world's field_9236 is set, and otherwise a ticker lambda.
 */
package hu.tornetia.nvlblocks.fabric.components.interfaces;

import net.minecraft.class_1937;
import net.minecraft.class_2586;
import net.minecraft.class_5558;

public interface NVL_Interface_Tickable_BlockEntity {
    void tick();

    static <T extends class_2586> class_5558<T> getTickerHelper(class_1937 pWorld) {
        return pWorld.field_9236 ? null : (world, pos, state, blockEntity) ->
        {
            // Block entities that do not implement this interface are skipped silently rather than
            // failing the cast.
            if (blockEntity instanceof NVL_Interface_Tickable_BlockEntity tickableBlockEntity) {
                tickableBlockEntity.tick();
            }
        };
    }
}
