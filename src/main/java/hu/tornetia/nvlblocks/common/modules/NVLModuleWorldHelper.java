/*
 * Resolves the tile entity at a block position from one of four starting points: a world, another
 * tile entity, a player or the client instance. Each overload reaches a world-like object and
 * calls func_175625_s on it with the position. Each returns null when its first argument is null,
 * without any lookup.
 */
package hu.tornetia.nvlblocks.common.modules;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class NVLModuleWorldHelper {
   public static TileEntity getTEntity(World world, BlockPos pos) {
      TileEntity r = null;
      if (world != null) {
         r = world.func_175625_s(pos);
      }

      return r;
   }

   public static TileEntity getTEntity(TileEntity reference, BlockPos pos) {
      TileEntity r = null;
      if (reference != null) {
         // The lookup goes through whatever func_145831_w returns for the reference, not through a
         // separately supplied world.
         r = reference.func_145831_w().func_175625_s(pos);
      }

      return r;
   }

   public static TileEntity getTEntity(EntityPlayer reference, BlockPos pos) {
      TileEntity r = null;
      if (reference != null) {
         r = reference.field_70170_p.func_175625_s(pos);
      }

      return r;
   }

   public static TileEntity getTEntity(Minecraft reference, BlockPos pos) {
      TileEntity r = null;
      if (reference != null) {
         r = reference.field_71441_e.func_175625_s(pos);
      }

      return r;
   }
}
