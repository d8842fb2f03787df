/*
 * Chooses what to open for a GUI request. The client branch returns a screen and the server branch
 * returns a container. Both choose from the ID and the tile entity found at x,y,z.
 */
package hu.tornetia.nvlblocks.guis;

import hu.tornetia.nvlblocks.common.modules.NVLModuleWorldHelper;
import hu.tornetia.nvlblocks.containers.NVLContainerBC;
import hu.tornetia.nvlblocks.containers.NVLContainerDecraftingTable;
import hu.tornetia.nvlblocks.containers.NVLContainerEncTransTable;
import hu.tornetia.nvlblocks.containers.NVLContainerHelp;
import hu.tornetia.nvlblocks.containers.NVLContainerHoloSign;
import hu.tornetia.nvlblocks.entities.NVLEntityBBlockCompressor;
import hu.tornetia.nvlblocks.entities.NVLEntityBHelp;
import hu.tornetia.nvlblocks.entities.NVLEntityBHoloSign;
import hu.tornetia.nvlblocks.entities.NVLEntityDecraftingTable;
import hu.tornetia.nvlblocks.entities.NVLEntityEncTransTable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * The client branch and the server branch must map each ID to the same entity type. A matching GUI
 * and container then open together. IDs 0 to 4 are handled.
 */
public class NVLGuiHandler implements IGuiHandler {

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		BlockPos p=new BlockPos(x,y,z); 
	    // With no tile entity at the position, both branches return null, so nothing opens.
	    TileEntity e = NVLModuleWorldHelper.getTEntity(world, p);
        if(e == null) 
        {
            return null;
        }
        // Both the ID and the entity type must match. For example, ID 1 sent for a block
        // compressor's position fails every test and falls through to null.
        if(ID==0 && e instanceof NVLEntityBBlockCompressor ) {
        	// player.field_71071_by is passed where each constructor takes an InventoryPlayer, so
        	// the player's own slots join the table's slots.
        	return new NVLGuiBC(player.field_71071_by, (NVLEntityBBlockCompressor) e);
        }
        if(ID==1 && e instanceof NVLEntityDecraftingTable) {
        	return new NVLGuiDecraftingTable(player.field_71071_by, (NVLEntityDecraftingTable) e);
        }
        if(ID==2 && e instanceof NVLEntityEncTransTable) {
        	return new NVLGuiEncTransTable(player.field_71071_by, (NVLEntityEncTransTable) e);
        }
        if(ID==3 && e instanceof NVLEntityBHelp) {
        	return new NVLGuiHelp(player.field_71071_by, (NVLEntityBHelp) e);
        }
        if(ID==4 && e instanceof NVLEntityBHoloSign) {
        	return new NVLGuiHoloSign(player.field_71071_by, (NVLEntityBHoloSign) e);
        }
        // An ID outside the handled range, such as 5, also ends here with null.
        return null;
	}

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		BlockPos p=new BlockPos(x,y,z); 
	    TileEntity e = NVLModuleWorldHelper.getTEntity(world, p);
        if(e == null) 
        {
            return null;
        }
        if(ID==0 && e instanceof NVLEntityBBlockCompressor ) {
        	// For IDs 1, 2 and 4, the screens above build these same container classes in their
        	// constructors, so the client and server slot layouts agree.
        	return new NVLContainerBC(player.field_71071_by, (NVLEntityBBlockCompressor) e);
        }
        if(ID==1 && e instanceof NVLEntityDecraftingTable) {
        	return new NVLContainerDecraftingTable(player.field_71071_by, (NVLEntityDecraftingTable) e);
        }
        if(ID==2 && e instanceof NVLEntityEncTransTable) {
        	return new NVLContainerEncTransTable(player.field_71071_by, (NVLEntityEncTransTable) e);
        }
        if(ID==3 && e instanceof NVLEntityBHelp) {
        	return new NVLContainerHelp(player.field_71071_by, (NVLEntityBHelp) e);
        }
        if(ID==4 && e instanceof NVLEntityBHoloSign) {
        	return new NVLContainerHoloSign(player.field_71071_by, (NVLEntityBHoloSign) e);
        }
	    return null;
	}

}
