package hu.tornetia.nvlblocks.entities;

import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.common.modules.NVLModulePlayerHelper;
import hu.tornetia.nvlblocks.registries.NVLItemRegistry;
import hu.tornetia.nvlblocks.renderers.NVLParticleHoloSign;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Slot 0 holds the item to display; slots 1-4 each hold an ON or OFF marker for one side, read by
 * showWest/North/South/East; slots 5 and 6 hold the top's and the bottom's state: OFF, or the
 * east-west or north-south direction item for a plane along that line.
 */
public class NVLEntityBHoloSign
		extends NVLTileEntityInventory implements ITickable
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
	private final ItemStack	TOPEW							= new ItemStack(NVLItemRegistry.NVLItemDirections2EW);
	private final ItemStack	TOPNS							= new ItemStack(NVLItemRegistry.NVLItemDirections2NS);
	
	/**
	 * Inventory slots: 0 - input [panels], 1 - Westside, 2 - Northside,
	 * 3 - Southside, 4 - Eastside, 5 - Top, 6 - Bottom
	 */
	public NVLEntityBHoloSign()
	{
		super();
		this.Inv = new ItemStack[7];
		this.func_174888_l();
		this.dropList.add(0);
		
		// Each marker is a copy of its own, labelled through func_70299_a.
		for (int i = 1; i < 7; i++)
			this.func_70299_a(i, this.OFF.func_77946_l());
		// From here on every change is sent to the clients, which draw the sign.
		this.syncTE = true;
	}
	
	/**
	 * Client only: spawns a particle whose texture path comes from the slot 0 item's registry name.
	 * For example, block item "mymod:panel" gives "mymod:textures/blocks/panel.png".
	 */
	@SideOnly(Side.CLIENT)
	private void showSign()
	{
		if (!NVLModuleItemStackHelper.isEmpty(this.Inv[0]))
		{
			final Item item = this.Inv[0].func_77973_b();
			final ResourceLocation id = item.getRegistryName();
			final String nameType = item instanceof ItemBlock ? "blocks" : "items";
			final String name = id.func_110624_b() + ":textures/" + nameType + "/" + id.func_110623_a() + ".png";
			
			Minecraft
					.func_71410_x().field_71452_i
					.func_78873_a(
							new NVLParticleHoloSign(
									this,
									name));
			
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
	
	/**
	 * 0 shows nothing, 1 a plane along east-west, 2 one along north-south.
	 */
	private int showTriState(int slot)
	{
		int r = 0;
		if (NVLModuleItemStackHelper.CompareStacks(this.Inv[slot], this.TOPEW))
			r = 1;
		if (NVLModuleItemStackHelper.CompareStacks(this.Inv[slot], this.TOPNS))
			r = 2;
		return r;
	}
	
	public int showTop()
	{
		return this.showTriState(5);
	}
	
	public int showBottom()
	{
		return this.showTriState(6);
	}
	
	/**
	 * Projecting while slot 0 holds something to show.
	 */
	public boolean isProjecting()
	{
		return !NVLModuleItemStackHelper.isEmpty(this.Inv[0]);
	}
	
	@Override
	public void func_73660_a()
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
	
	/**
	 * Automation reaches no slot: the item shown and the markers stay the player's to change.
	 */
	@Override
	public int func_70302_i_()
	{
		return 0;
	}
	
	@Override
	public void func_70299_a(
			int slot,
			ItemStack item)
	{
		// Only side, top and bottom slots get the localized ON or OFF name; slot 0 is stored
		// unchanged.
		if (slot > 0 && slot < 7)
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
		this.updateAllClients(this);
	}
	
	/**
	 * Any stack that does not match ON becomes ON. Going through func_70299_a applies the
	 * localized name to the slot's own copy.
	 */
	public void toggleTrans(
			int slot)
	{
		this.func_70299_a(
				slot,
				(NVLModuleItemStackHelper.CompareStacks(
						this.Inv[slot],
						this.ON) ? this.OFF : this.ON).func_77946_l());
	}
	
	/**
	 * Steps the top (5) or bottom (6) through OFF, east-west and north-south.
	 */
	public void toggleTriState(
			int slot)
	{
		final ItemStack[] states = { this.OFF, this.TOPEW, this.TOPNS };
		this.func_70299_a(
				slot,
				states[(this.showTriState(slot) + 1) % 3].func_77946_l());
	}
	
}
