/*
 * Base for blocks that own a tile entity. It reports a tile entity for every state, returns null
 * from the factory until a subclass overrides it, and drops an NVLTileEntityInventory's items
 * before the superclass handling of func_180663_b runs.
 */
package hu.tornetia.nvlblocks.common;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class NVLBlockEntity extends NVLBlock implements ITileEntityProvider
{
    /**
     * Calls superclass constructor
     * @param mat Material
     */
    public NVLBlockEntity(Material mat)
    {
        super(mat);
    }

    public boolean hasTileEntity(IBlockState state)
    {
        return true;
    }

    /**
     * Default returns null; each concrete block overrides this to make its own entity.
     */
    public TileEntity func_149915_a(World world, int meta)
    {
        return null;
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tileEntity = world.func_175625_s(pos);

        // instanceof is false for null, so a missing entity skips the drop. The drop happens
        // before the superclass call.
        if (tileEntity instanceof NVLTileEntityInventory) {
            ((NVLTileEntityInventory) tileEntity).dropItems(pos);
        }

        super.func_180663_b(world, pos, state);
    }

}
