/*
 * Defines the enchantment transfer table block. It supplies an NVLEntityEncTransTable as its tile
 * entity and, on activation, opens GUI id 2 through NVLBlocks.instance when that entity is at the
 * clicked position. The constructor sets the material, name and sound.
 */
package hu.tornetia.nvlblocks.blocks;

import hu.tornetia.nvlblocks.NVLBlocks;
import hu.tornetia.nvlblocks.common.NVLBlockEntity;
import hu.tornetia.nvlblocks.entities.NVLEntityEncTransTable;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class NVLBlockEncTransferTable extends NVLBlockEntity
{

    /**
     * Enchantments transfer table
     */
    public NVLBlockEncTransferTable()
    {
        super(Material.field_151575_d);
        this.func_149711_c(10.0F);
        this.setName("EncTransferTable");
        this.func_149672_a(SoundType.field_185848_a);
    }


    /**
     * Returns a reference to the block entity
     * @param world current world
     * @param meta the metadata for the block
     * @return NVLEntityEncTransTable reference
     */
    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new NVLEntityEncTransTable();
    }


    /**
     * Returns true only after opening the GUI for a matching NVLEntityEncTransTable. A missing
     * entity, or one of another type, gives false and opens nothing.
     */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        boolean r = false;
        TileEntity te = world.func_175625_s(pos);
        if ( (te != null) && (te instanceof NVLEntityEncTransTable) )
        {
            // Id 2 tells the mod's GUI handler which screen to build for these coordinates.
            player.openGui(NVLBlocks.instance, 2, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            r = true;
        }
        return r;
    }

}
