/*
 * Resolves Forge missing-registry entries through a name table loaded from mappings.ini. For each
 * missing key, getMapped supplies a replacement. An empty result leaves the entry untouched, and
 * the literal text "null" tells Forge to ignore it. Any other value is parsed as a resource name
 * and remapped if a matching entry is found. Every step is logged.
 */
package hu.tornetia.nvlblocks.registries;

import hu.tornetia.nvlblocks.common.configs.NVLMappingsConfigFile;
import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class NVLMissingMappingsRegistry implements NVLInterfaceLogger {
	
	/**
	 * Static, so the most recent constructor call decides which table every instance reads.
	 */
	protected static NVLMappingsConfigFile mappings;

	public NVLMissingMappingsRegistry() {
		mappings = new NVLMappingsConfigFile("mappings.ini");
	}
	
	public void handleMissingItems(RegistryEvent.MissingMappings<Item> event) {
		for (RegistryEvent.MissingMappings.Mapping<Item> mapping : event.getMappings()) {
			logLine("missingItems: "+mapping.key.toString());
			String newName = mappings.getMapped(mapping.key.toString());
			if (!newName.isEmpty()) {
				// "null" here is a config value, not a Java null: the entry is ignored and the
				// loop moves on to the next mapping.
				if (newName.equals("null")) {
					mapping.ignore();
					logLine(" mapping ignored");
					continue;
				}
				ResourceLocation rl = new ResourceLocation(newName);
				Item item = ForgeRegistries.ITEMS.getValue(rl);
				// If no item has that name, the block registry is tried and that block's item is
				// used. A name registered only as a block can therefore still remap an item entry.
				if (item==null) {
					Block block = ForgeRegistries.BLOCKS.getValue(rl);
					if (block!=null) {
						item = Item.func_150898_a(block);
					}
					logLine(" block for item:"+block+":"+item);
				}
            	if (item != null) {
            		mapping.remap(item);
            		logLine(" remapped item to "+item);
            	}
            	else {
            		logLine(" failed to remap. Missing: "+newName);
            	}
			}
			else {
				logLine(" could not find mapping!");
			}
		}
	}
	
	public void handleMissingBlocks(RegistryEvent.MissingMappings<Block> event) { 
		for (RegistryEvent.MissingMappings.Mapping<Block> mapping : event.getMappings()) {
			logLine("missingBlocks: "+mapping.key.toString());
			String newName = mappings.getMapped(mapping.key.toString());
			if (!newName.isEmpty()) {
				if (newName.equals("null")) {
					mapping.ignore();
					logLine(" mapping ignored");
					continue;
				}				
				ResourceLocation rl = new ResourceLocation(newName);
				// Blocks are looked up in the block registry only. An unknown name is logged and
				// the entry is not remapped.
				Block block = ForgeRegistries.BLOCKS.getValue(rl);
            	if (block != null) {
            		mapping.remap(block);
            		logLine(" remapped block to "+block);
            	}
            	else {
            		logLine(" failed to remap. Missing: "+newName);
            	}				
			}
			else {
				logLine(" could not find mapping!");
			}
		}
	}

}
