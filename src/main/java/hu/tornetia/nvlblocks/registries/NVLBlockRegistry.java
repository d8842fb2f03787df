/*
 * Creates the mod's six blocks and keeps them in a static list. That list feeds Forge block
 * registration, item-block registration and client item-model binding. Load must run before any of
 * the static methods, which only walk NVLBlockList. A second Load call appends a second set of
 * instances. Registration order follows the order in which Load adds the blocks.
 */
package hu.tornetia.nvlblocks.registries;

import hu.tornetia.nvlblocks.blocks.NVLBlockCompressor;
import hu.tornetia.nvlblocks.blocks.NVLBlockDecraftingTable;
import hu.tornetia.nvlblocks.blocks.NVLBlockEncTransferTable;
import hu.tornetia.nvlblocks.blocks.NVLBlockHelp;
import hu.tornetia.nvlblocks.blocks.NVLBlockHoloSign;
import hu.tornetia.nvlblocks.blocks.NVLBlockSPTerminal;
import hu.tornetia.nvlblocks.common.NVLBaseClass;
import hu.tornetia.nvlblocks.common.NVLBlock;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class NVLBlockRegistry extends NVLBaseClass {
	public static ArrayList<NVLBlock> NVLBlockList = new ArrayList<NVLBlock>();
	
	//blocks
	public static NVLBlockCompressor NVLBlockCompressor;
	public static NVLBlockDecraftingTable NVLDecraftingTable;
	public static NVLBlockEncTransferTable NVLETTable;
	public static NVLBlockSPTerminal NVLSPTerminal;
	public static NVLBlockHoloSign NVLHoloSign;
	public static NVLBlockHelp NVLHelp;
	

	
	public void Load() {
		NVLBlockCompressor = new NVLBlockCompressor();
		NVLBlockList.add(NVLBlockCompressor);
		
		NVLDecraftingTable = new NVLBlockDecraftingTable();
		NVLBlockList.add(NVLDecraftingTable);
		
		NVLETTable = new NVLBlockEncTransferTable();
		NVLBlockList.add(NVLETTable);
		
		NVLSPTerminal = new NVLBlockSPTerminal();
		NVLBlockList.add(NVLSPTerminal);
		
		NVLHoloSign = new NVLBlockHoloSign();
		NVLBlockList.add(NVLHoloSign);
		
		NVLHelp = new NVLBlockHelp();
		NVLBlockList.add(NVLHelp);
	}
	
	public static void registerBlocks(RegistryEvent.Register<Block> event, CreativeTabs tab) {
		for (NVLBlock block : NVLBlockList) {
			// The tab is set only on the effective client side, only with a non-null tab, and only
			// for blocks that opt in. The registration below happens for every block regardless.
			if (tab!=null && FMLCommonHandler.instance().getEffectiveSide().isClient()) {
				if (block.getRegisterCreativeTab()) {
					block.func_149647_a(tab);
				}
			}
			event.getRegistry().register(block);
		}
	}

	public static void registerItemBlocks(RegistryEvent.Register<Item> event, CreativeTabs tab) {
		
		for (NVLBlock block : NVLBlockList) {
			// Blocks that opt out get no item block. For the others, myItemBlock is registered as
			// it is, so it has to be set by then.
			if (block.getRegisterItemBlock()) {
				ItemBlock ib = block.myItemBlock;
				if (tab!=null && FMLCommonHandler.instance().getEffectiveSide().isClient()) {
					if (block.getRegisterCreativeTab()) {
						ib.func_77637_a(tab);
					}
				}
				event.getRegistry().register(ib);
			}
		}
	}
	
	public static void registerBlockRenderer() {
		ItemModelMesher mesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
		for (int i = 0; i<NVLBlockList.size();i++) {
			// Binds metadata 0 of each block's item, found through Item.func_150898_a, to "<mod
			// id>:<getMyName()>" with variant "inventory". This reads the client Minecraft
			// instance.
			mesher.func_178086_a(
				Item.func_150898_a(NVLBlockList.get(i)),
				0,
				new ModelResourceLocation(nvlLogger.getModID()+ ":" + NVLBlockList.get(i).getMyName(), "inventory")
			);
		}
	}		
}
