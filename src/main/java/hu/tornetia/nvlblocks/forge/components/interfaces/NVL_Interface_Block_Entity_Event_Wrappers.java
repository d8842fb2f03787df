/*
 * Default no-op hooks for writing extra block entity data to a CompoundTag and reading it back.
 */
package hu.tornetia.nvlblocks.forge.components.interfaces;

import net.minecraft.nbt.CompoundTag;

public interface NVL_Interface_Block_Entity_Event_Wrappers  {

    default void saveToNBT(CompoundTag pTag) { }
    default void loadFromNBT(CompoundTag pTag) { }
}
