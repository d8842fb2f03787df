/*
 * Client-only mod-bus listener that wires up client-side presentation once the game starts. It
 * registers menu screens during client setup and attaches the holo sign renderer to its block
 * entity type.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.blocks.holo_sign.NVLHoloSignBlockEntityRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = NVLConfig.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandlers
{
   @SubscribeEvent
   public static void onClientSetup(FMLClientSetupEvent event)
   {
      // Screen registration is queued to the main thread because the setup event itself can run in
      // parallel with other mods.
      event.enqueueWork(() ->
      {
         NVLBlockMenuRegistry.registerScreens();
      });
   }

   @SubscribeEvent
   public static void registerBER(EntityRenderersEvent.RegisterRenderers event)
   {
      // Every block entity of the BE_HS type is drawn by a new NVLHoloSignBlockEntityRenderer,
      // built by this constructor reference.
      event.registerBlockEntityRenderer(NVLBlockEntityRegistry.BE_HS.get(), NVLHoloSignBlockEntityRenderer::new);
   }
}
