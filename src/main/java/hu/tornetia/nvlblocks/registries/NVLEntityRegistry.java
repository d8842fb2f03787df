/*
 * Registers the six tile entity classes with GameRegistry, each under its simple class name.
 */
package hu.tornetia.nvlblocks.registries;

import hu.tornetia.nvlblocks.common.NVLBaseClass;
import hu.tornetia.nvlblocks.entities.NVLEntityBBlockCompressor;
import hu.tornetia.nvlblocks.entities.NVLEntityBHelp;
import hu.tornetia.nvlblocks.entities.NVLEntityBHoloSign;
import hu.tornetia.nvlblocks.entities.NVLEntityDecraftingTable;
import hu.tornetia.nvlblocks.entities.NVLEntityEncTransTable;
import hu.tornetia.nvlblocks.entities.NVLEntitySPTerminal;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class NVLEntityRegistry extends NVLBaseClass {
	
	public void Load() {
		register(NVLEntityBBlockCompressor.class);
		register(NVLEntityDecraftingTable.class);
		register(NVLEntityEncTransTable.class);
		register(NVLEntitySPTerminal.class);
		register(NVLEntityBHoloSign.class);
		register(NVLEntityBHelp.class);
	}
	
	private void register(Class<? extends TileEntity> c) {
		// The key is getSimpleName(): NVLEntitySPTerminal.class is registered as
		// "NVLEntitySPTerminal", so renaming a class changes its registered key.
		GameRegistry.registerTileEntity(c, c.getSimpleName());
	}

}
