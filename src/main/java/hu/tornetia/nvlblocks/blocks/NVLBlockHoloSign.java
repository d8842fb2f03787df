/*
 * Defines the holo sign block. It creates an NVLEntityBHoloSign, opens GUI id 4 on activation when
 * that entity is present, and gives off light only while that entity reports it is projecting. No
 * sound is set here, unlike the other blocks.
 */
package hu.tornetia.nvlblocks.blocks;

import hu.tornetia.nvlblocks.NVLBlocks;
import hu.tornetia.nvlblocks.common.NVLBlockEntity;
import hu.tornetia.nvlblocks.entities.NVLEntityBHoloSign;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class NVLBlockHoloSign extends NVLBlockEntity
{
    /**
     * Constructor for the holo sign block
     */
    public NVLBlockHoloSign()
    {
        super(Material.field_151592_s);
        this.func_149711_c(1.0F);
        this.setName("HoloSign");
    }


    /**
     * Returns an reference to the holo sign entity
     * @param world current world
     * @param meta the metadata for the block
     * @return NVLEntityBHoloSign reference
     */
    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new NVLEntityBHoloSign();
    }


    /**
     * Returns true only when an NVLEntityBHoloSign is at pos and GUI id 4 has been requested;
     * otherwise it returns false.
     */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        boolean r = false;
        TileEntity te = world.func_175625_s(pos);
        if ( (te != null) && (te instanceof NVLEntityBHoloSign) )
        {
            player.openGui(NVLBlocks.instance, 4, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            r = true;
        }
        return r;
    }

    /**
     * Reads the light level from the entity at the position on each query. It is 15 while the
     * sign's isProjecting() is true and 0 when it is not projecting, when there is no entity, or
     * when the entity is of another type.
     */
    @Override
    public int getLightValue(IBlockState state, IBlockAccess access, BlockPos pos)
    {
        int r = 0;
        TileEntity e = access.func_175625_s(pos);
        // Early return of 0 when no entity exists at pos, before any cast is tried.
        if (e == null) return r;
        if ( e instanceof NVLEntityBHoloSign)
        {
            r = ((NVLEntityBHoloSign)e).isProjecting() ? 15 : 0;
        }
        return r;
    }
}
