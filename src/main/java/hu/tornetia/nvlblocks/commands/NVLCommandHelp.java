package hu.tornetia.nvlblocks.commands;

import hu.tornetia.nvlblocks.NVLBlocks;
import hu.tornetia.nvlblocks.common.modules.NVLModulePlayerHelper;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class NVLCommandHelp extends CommandBase {
	
	private void logLine(String msg) {
		NVLBlocks.nvlLogger.logLine("NVLCommandHelp", msg);		
	}

	@Override
	public String func_71517_b() {
		return "getnvlbhelp";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/"+func_71517_b();
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] params) {
		
		// No arguments gives the sender one help block, but only if the sender is a player, and
		// says so only when it fits into the inventory. Any argument at all, whatever its value,
		// runs recipe extraction instead.
		if (params.length==0)
		{		
			logLine("Side: "+FMLCommonHandler.instance().getEffectiveSide().name());
			if (sender instanceof EntityPlayer) {
				EntityPlayer player=(EntityPlayer)sender;
				
				if (player.field_71071_by.func_70441_a(new ItemStack(NVLBlockRegistry.NVLHelp,1))) {
					NVLModulePlayerHelper.addChatMessage(player, "NVL WDE Info Block is placed into your inventory!");
				}
			}
		} else {
			NVLBlocks.RManager.ExtractRecipes();
		}		
	}    
}
