/*
 * No-op hooks that a block entity may override to write its own data into an NBT compound and read
 * it back.
 */
package hu.tornetia.nvlblocks.fabric.components.interfaces;

import net.minecraft.class_2487;

public interface NVL_Interface_BlockEntity_Event_Wrappers {
    default void saveToNBT(class_2487 pTag) {
    }

    default void loadFromNBT(class_2487 pTag) {
    }
}
