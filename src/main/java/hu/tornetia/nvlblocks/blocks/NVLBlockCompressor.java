/*
 * Defines the compressor block. It supplies an NVLEntityBBlockCompressor as its tile entity and,
 * on activation, opens GUI id 0 through NVLBlocks.instance when that entity is at the position.
 * The constructor sets the material, name and sound, and replaces the class-wide CompressStacks.
 */
package hu.tornetia.nvlblocks.blocks;

import hu.tornetia.nvlblocks.NVLBlocks;
import hu.tornetia.nvlblocks.common.NVLBlockEntity;
import hu.tornetia.nvlblocks.common.dataclasses.NVLCompressStacks;
import hu.tornetia.nvlblocks.entities.NVLEntityBBlockCompressor;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class NVLBlockCompressor extends NVLBlockEntity
{
    /**
     * Static, so every compressor block shares this one value. Each constructor call replaces it
     * with a fresh NVLCompressStacks, so it always holds the instance made by the latest
     * construction.
     */
    public static NVLCompressStacks CompressStacks;

    /**
     * Constructor for the compressor block
     */
    public NVLBlockCompressor()
    {
        super(Material.field_151573_f);
        this.func_149711_c(10.0F);
        this.setName("BlockCompressor");
        this.func_149672_a(SoundType.field_185852_e);
        CompressStacks = new NVLCompressStacks();
    }


    /**
     * Returns an reference to the entity
     * @param world the world
     * @param meta block metadata
     * @return NVLEntityBBlockCompressor reference
     */
    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new NVLEntityBBlockCompressor();
    }


    /**
     * Returns true only when the entity at pos is an NVLEntityBBlockCompressor and the GUI request
     * has been made. It returns false if the entity is missing or of another type, with nothing
     * opened.
     */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        boolean r = false;
        TileEntity te = world.func_175625_s(pos);
        if ( (te != null) && (te instanceof NVLEntityBBlockCompressor) )
        {
            // GUI id 0 and the block coordinates are what the GUI handler registered for
            // NVLBlocks.instance receives.
            player.openGui(NVLBlocks.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            r = true;
        }
        return r;
    }

}
