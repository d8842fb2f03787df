/*
 * A glass-material "HelpCube" block with hardness 1.0 that always carries an NVLEntityBHelp tile;
 * right-clicking it opens GUI 3 at the block's coordinates for the clicking player.
 */
package hu.tornetia.nvlblocks.blocks;

import hu.tornetia.nvlblocks.NVLBlocks;
import hu.tornetia.nvlblocks.common.NVLBlockEntity;
import hu.tornetia.nvlblocks.entities.NVLEntityBHelp;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class NVLBlockHelp extends NVLBlockEntity {

	public NVLBlockHelp() {
		super(Material.field_151592_s); //GLASS
		this.func_149711_c(1.0f); //setHardness
		this.setName("HelpCube");
		this.setDisplayHelp(false);
	}
	
	// Returns true if the block has a tile
	@Override
	public boolean hasTileEntity(IBlockState state) { 
		return true;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// Makes a fresh tile on each call and ignores meta.
		return new NVLEntityBHelp();
	}
	
	@Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        boolean r = false;
        TileEntity te = world.func_175625_s(pos);       
        // Opens the GUI only when the tile at pos is an NVLEntityBHelp; otherwise the method
        // returns false and reports the click as unhandled.
        if (te != null && te instanceof NVLEntityBHelp) {
        	player.openGui(NVLBlocks.instance, 3, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        	r = true;
        }
        return r;
    }
}
