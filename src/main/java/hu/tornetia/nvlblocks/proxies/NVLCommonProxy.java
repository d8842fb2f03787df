/*
 * Shared proxy whose Forge registration and missing-mapping handlers pass through to the block,
 * item and mapping registries. The lifecycle hooks are empty here and can be overridden.
 */
package hu.tornetia.nvlblocks.proxies;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import hu.tornetia.nvlblocks.registries.NVLItemRegistry;
import hu.tornetia.nvlblocks.registries.NVLMissingMappingsRegistry;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class NVLCommonProxy implements NVLInterfaceLogger {
	
	/**
	 * Building this registry loads mappings.ini into a static field, so each new proxy instance
	 * replaces the table that every instance reads.
	 */
	protected NVLMissingMappingsRegistry mappings = new NVLMissingMappingsRegistry();
	
	/**
	 * Never assigned in this class. While it is null, both registries skip creative-tab assignment
	 * but still register everything.
	 */
	protected static CreativeTabs NVLTab = null;
	
	//main mod lifecycle events
    public void preInit(FMLPreInitializationEvent e) { }
    public void init(FMLInitializationEvent e)  { }
    public void postInit(FMLPostInitializationEvent e)  { }

	//forge registry events
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		NVLBlockRegistry.registerBlocks(event, NVLTab);
	}
	
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Plain items are registered before the item forms of the blocks.
		NVLItemRegistry.registerItems(event, NVLTab);
		NVLBlockRegistry.registerItemBlocks(event, NVLTab);
	}

	//forge missing registry events
	
	public void missingItems(RegistryEvent.MissingMappings<Item> event) {
		mappings.handleMissingItems(event);
	}

	public void missingBlocks(RegistryEvent.MissingMappings<Block> event) {
		mappings.handleMissingBlocks(event);
	}
	
}
