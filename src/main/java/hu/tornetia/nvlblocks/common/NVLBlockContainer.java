/*
 * Holds a base block that assigns up to sixteen texture names to block sides and, when broken,
 * scatters the contents of an attached inventory tile entity into the world. The constructor must
 * run first, since it records the mod-ID source used to build texture names. Icon registration
 * then loads every non-empty name, and the per-side lookup picks among the loaded icons.
 */
package hu.tornetia.nvlblocks.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class NVLBlockContainer extends BlockContainer {
	/**
	 * Set in the constructor before setIconName runs, which needs it for the mod ID.
	 */
	protected NVLCommonFunctions logger=null;
	
	// Icons used for normal blocks
	private static final int MAXICONNUM=16;
	protected IIcon[] icons=new IIcon[MAXICONNUM];
	protected String[] iconNames=new String[MAXICONNUM];
	
	public NVLBlockContainer(Material mat,NVLCommonFunctions Common) {
		super(mat);
		logger=Common;		
		setHarvestLevel("pickaxe", 0);
		func_149672_a(Block.field_149769_e);
		
		// Every name starts empty, so registration skips unused slots and their icons stay null.
		for (int i=0;i<MAXICONNUM;i++) {
			icons[i]=null;
			iconNames[i]="";
		}		
		setIconName(0,"NVLLogo");
		func_149663_c("NVLBaseBlock");
	}

	protected void logLine(String msg) {
		logger.logLine(getClass().getSimpleName(), msg);
	}

	/**
	 * Index must be 0 to 15; for a mod ID of "NVL", the name "NVLLogo" is stored as "nvl:NVLLogo".
	 */
	protected void setIconName(int Index, String Name) {
		iconNames[Index]=logger.getModID().toLowerCase()+":"+Name;
		
		if (Index==0) {// Index 0 also sets the block texture name
			func_149658_d(Name);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// With only icons 0 and 2 set, sides 0 and 1 get icon 0 and side 3 gets icon 2; setting
		// icon 3 as well gives side 3 its own.
		IIcon icon = icons[0];
		
		// Side 0,1 will have icon 0 if defined, any other side will have icon 2 if defined
        if (side>1 && icons[2]!=null) icon = icons[2]; 
		
        // Any of the defined sides will have their own icons. 
        if (icons[side]!=null) icon=icons[side];

		return icon;
	}

	@Override
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister reg) {
		for (int i=0;i<MAXICONNUM;i++) {
			if (!iconNames[i].isEmpty()) {
				icons[i] = reg.func_94245_a(iconNames[i]);
			}
		}
    }
	
	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return null;
	}		
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta){
	       // Items are dropped first, while the tile entity can still be read at these
	       // coordinates.
	       dropItems(world, x, y, z);
	       super.func_149749_a(world, x, y, z, block, meta);
	}
	
	protected void dropItems(World world, int x, int y, int z){
		Random rand = new Random();
		// Placing the inventory contents into the world to avoid loss of items.
		TileEntity tileEntity = world.func_147438_o(x, y, z);        
		if (tileEntity instanceof NVLTileEntityInventory) {
			NVLTileEntityInventory inventory = (NVLTileEntityInventory) tileEntity;

			for (int i = 0; i < inventory.getInventorySizeForContainer(); i++) {
				
				ItemStack item = inventory.func_70301_a(i);
				if (item != null && item.field_77994_a > 0) {
					// Offsets between 0.1 and 0.9 keep each drop inside the block's space.
					float rx = rand.nextFloat() * 0.8F + 0.1F;
					float ry = rand.nextFloat() * 0.8F + 0.1F;
					float rz = rand.nextFloat() * 0.8F + 0.1F;
					EntityItem entityItem = new EntityItem(world, x + rx, y + ry, z + rz, item.func_77946_l());
					
					if (item.func_77942_o())
						entityItem.func_92059_d().func_77982_d((NBTTagCompound) item.func_77978_p().func_74737_b());
					
					float factor = 0.05F;
					entityItem.field_70159_w= rand.nextGaussian() * factor;
					entityItem.field_70181_x= rand.nextGaussian() * factor + 0.2F;
					entityItem.field_70179_y= rand.nextGaussian() * factor;
					world.func_72838_d(entityItem);
					// The world gets a copy, so the original stack is emptied to keep it from
					// being dropped again.
					item.field_77994_a = 0;
				}
			}
		}		
	}
}
