/*
 * Forge entry point that wires the mod event handlers at construction and reloads the group
 * teleport beacon registry from disk each time a server starts.
 */
package hu.tornetia.nvlblocks.forge;

import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBGlobalRegistry;
import hu.tornetia.nvlblocks.forge.setup.CommonEventHandlers;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(NVLConfig.MOD_ID)
public class NVLBlocks
{
   public NVLBlocks(FMLJavaModLoadingContext context)
   {
      // Registering this instance on the Forge bus is what lets onServerStarting receive
      // ServerStartingEvent.
      MinecraftForge.EVENT_BUS.register(this);
      CommonEventHandlers.Init(context.getModEventBus());
   }

   @SubscribeEvent
   public void onServerStarting(ServerStartingEvent event)
   {
      NVLGTBGlobalRegistry.loadData();
   }
}
