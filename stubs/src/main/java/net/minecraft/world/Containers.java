// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        // The whole copy lands as one entity at exactly x, y, z, while the game splits it into
        // randomly sized, scattered pieces.
        if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, x, y, z, stack.copy()));
    }

    public static void dropContents(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++)
            dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), container.getItem(i));
    }
}
