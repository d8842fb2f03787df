/*
 * Gives block entities one shared ticker factory. It returns no ticker when the world's field_9236
 * flag is true, and otherwise a lambda that calls tick() on each block entity implementing this
 * interface.
 */
package hu.tornetia.nvlblocks.fabric.components.interfaces;

import net.minecraft.class_1937;
import net.minecraft.class_2586;
import net.minecraft.class_5558;

public interface NVLInterfaceTickableBlockEntity
{
    void tick();

    static <T extends class_2586> class_5558<T> getTickerHelper(class_1937 pWorld)
    {
        return pWorld.field_9236 ?
                null :
                ((world, pos, state, blockEntity) ->
                {
                    // Block entities that do not implement the interface are skipped without any
                    // message.
                    if (blockEntity instanceof NVLInterfaceTickableBlockEntity tickableBlockEntity)
                    {
                        tickableBlockEntity.tick();
                    }

                });
    }
}
