/*
 * Creates the mod's ten items in a fixed order and keeps them in a static list. registerItems
 * hands that list to Forge, and registerItemRenderer binds each item to an inventory model named
 * after it. Load must run before both static methods, and a second Load call duplicates the
 * entries.
 */
package hu.tornetia.nvlblocks.registries;

import hu.tornetia.nvlblocks.common.NVLBaseClass;
import hu.tornetia.nvlblocks.common.NVLItem;
import hu.tornetia.nvlblocks.items.NVLItemDirections;
import hu.tornetia.nvlblocks.items.NVLItemDirections2;
import hu.tornetia.nvlblocks.items.NVLItemEmergencyTeleporter;
import hu.tornetia.nvlblocks.items.NVLItemLogo;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class NVLItemRegistry extends NVLBaseClass {
	public static ArrayList<NVLItem> NVLItemList = new ArrayList<NVLItem>();
		
	public static NVLItemLogo NVLItemLogo;
	public static NVLItemEmergencyTeleporter NVLItemET;
	/**
	 * One slot for each facing index from 0 to 5, filled by Load.
	 */
	public static NVLItemDirections[] NVLItemDirections = new NVLItemDirections[6];
	public static NVLItemDirections2 NVLItemDirections2NS;
	public static NVLItemDirections2 NVLItemDirections2EW;
	
	public void Load() {
		NVLItemLogo = new NVLItemLogo();
		NVLItemList.add(NVLItemLogo);
		
		NVLItemET = new NVLItemEmergencyTeleporter();
		NVLItemList.add(NVLItemET);
		
		// Each index 0..5 goes through EnumFacing.func_82600_a, giving one NVLItemDirections per
		// index.
		for (int i=0;i<6;i++) {
			NVLItemDirections[i] = new NVLItemDirections(EnumFacing.func_82600_a(i));
			NVLItemList.add(NVLItemDirections[i]);
		}
		
		// The two paired items are built only from NORTH and EAST. Each name also carries the
		// func_176734_d result of that facing.
		NVLItemDirections2NS = new NVLItemDirections2(EnumFacing.NORTH); 
		NVLItemList.add(NVLItemDirections2NS);
		
		NVLItemDirections2EW = new NVLItemDirections2(EnumFacing.EAST); 
		NVLItemList.add(NVLItemDirections2EW);
	}
	
	public static void registerItems(RegistryEvent.Register<Item> event, CreativeTabs tab) {
		for (NVLItem i : NVLItemList) {
			
			// Tab assignment follows the same client-side, non-null, opt-in rule as for blocks.
			// Registration itself always happens.
			if (tab!=null && FMLCommonHandler.instance().getEffectiveSide().isClient()) {
				if (i.getRegisterCreativeTab()) {
					i.func_77637_a(tab);
				}
			}

			event.getRegistry().register(i);
			
		}
	}
	
	public static void registerItemRenderer() {
		ItemModelMesher mesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
		for (int i = 0; i<NVLItemList.size();i++) {
			// Each item is bound at metadata 0 to "<mod id>:<getMyName()>" with variant
			// "inventory".
			mesher.func_178086_a(
				NVLItemList.get(i), 0, new ModelResourceLocation(nvlLogger.getModID()+ ":" + NVLItemList.get(i).getMyName(), "inventory")
			);
		}
	}
	
	
}
