package hu.tornetia.nvlblocks.entities;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.common.modules.NVLModulePlayerHelper;
import hu.tornetia.nvlblocks.renderers.NVLEntityFXHoloSign;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/**
 * Slot 0 holds the item to display; slots 1-4 each hold an ON or OFF marker for one side, read by
 * showWest/North/South/East.
 */
public class NVLEntityBHoloSign
		extends NVLTileEntityInventory
{
	private int				tickCount						= 0;
	
	private final ItemStack	ON								= new ItemStack(
																	Blocks.field_150397_co,
																	1,
																	13);
	private final ItemStack	OFF								= new ItemStack(
																	Blocks.field_150397_co,
																	1,
																	14);
	
	/**
	 * Inventory slots: 0 - input [panels], 1 - Westside, 2 - Northside,
	 * 3 - Southside, 4 - Eastside
	 */
	public NVLEntityBHoloSign()
	{
		super();
		this.Inv = new ItemStack[5];
		this.clear();
		this.dropList.add(0);
		
		// These are stored directly rather than through func_70299_a, so the initial OFF markers
		// get no localized name.
		this.Inv[1] = this.OFF;
		this.Inv[2] = this.OFF;
		this.Inv[3] = this.OFF;
		this.Inv[4] = this.OFF;
	}
	
	/**
	 * Client only: spawns a particle whose texture path comes from the slot 0 item. For example,
	 * registry domain "mymod" and block icon "mymod:panel" give "mymod:textures/blocks/panel.png".
	 * An icon name with no colon is used whole.
	 */
	@SideOnly(Side.CLIENT)
	private void showSign()
	{
		if (!NVLModuleItemStackHelper.isEmpty(this.Inv[0]))
		{
			final Item test = this.Inv[0].func_77973_b();
			final int damage = test.getDamage(this.Inv[0]);
			final String[] nameParts = Item.field_150901_e
					.func_148750_c(test)
					.split(
							":");
			IIcon icon;
			String nameType;
			if (test instanceof ItemBlock)
			{
				final Block b = Block.func_149634_a(test);
				icon = b.func_149691_a(
						0,
						damage);
				nameType = "blocks";
			}
			else
			{
				icon = test.getIcon(
						this.Inv[0],
						damage);
				nameType = "items";
				
			}
			
			String name;
			final String[] subNames = icon
					.func_94215_i()
					.split(
							":");
			if (subNames.length == 2)
			{
				name = nameParts[0] + ":textures/" + nameType + "/" + subNames[1] + ".png";
			}
			else
			{
				name = nameParts[0] + ":textures/" + nameType + "/" + subNames[0] + ".png";
			}
			
			FMLClientHandler
					.instance()
					.getClient().field_71452_i
					.func_78873_a(
							new NVLEntityFXHoloSign(
									this,
									name,
									0));
			
		}
		
	}
	
	/**
	 * side is an Inv index from 1 to 4; returns true only when that slot matches ON.
	 */
	private boolean show(
			int side)
	{
		return NVLModuleItemStackHelper.CompareStacks(
				this.Inv[side],
				this.ON);
	}
	
	public boolean showNorth()
	{
		return this.show(2);
	}
	
	public boolean showWest()
	{
		return this.show(1);
	}
	
	public boolean showEast()
	{
		return this.show(4);
	}
	
	public boolean showSouth()
	{
		return this.show(3);
	}
	
	@Override
	public void func_145845_h()
	{
		if (FMLCommonHandler.instance().getEffectiveSide().isClient())
		{
			// The post-increment tests the old value, so the sign spawns on counts 0 to 20, once
			// every 21 client ticks.
			if (this.tickCount++ >= 20)
			{
				
				this.showSign();
				this.tickCount = 0;
			}
		}
	}
	
	@Override
	public void func_70299_a(
			int slot,
			ItemStack item)
	{
		// Only side slots get the localized ON or OFF name; slot 0 is stored unchanged.
		if (slot > 0 && slot < 5)
		{
			if (NVLModuleItemStackHelper.CompareStacks(
					item,
					this.ON))
				item.func_151001_c(NVLModulePlayerHelper.getLocalText("HoloSign.On"));
			if (NVLModuleItemStackHelper.CompareStacks(
					item,
					this.OFF))
				item.func_151001_c(NVLModulePlayerHelper.getLocalText("HoloSign.Off"));
		}
		
		super.func_70299_a(
				slot,
				item);
	}
	
	/**
	 * Any stack that does not match ON becomes ON. Going through func_70299_a applies the
	 * localized name.
	 */
	public void toggleTrans(
			int slot)
	{
		this.func_70299_a(
				slot,
				NVLModuleItemStackHelper.CompareStacks(
						this.Inv[slot],
						this.ON) ? this.OFF : this.ON);
	}
	
}
