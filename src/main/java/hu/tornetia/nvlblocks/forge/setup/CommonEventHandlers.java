/*
 * Mod-bus hooks shared by client and server. Init attaches each deferred registry holder to the
 * mod event bus, common setup registers the network channel's messages, and creative tab building
 * is forwarded to the block and item registries.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.components.NVLItemGroup;

import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = NVLConfig.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonEventHandlers
{
   /**
    * Must be given the mod event bus before registration events fire, otherwise none of these
    * deferred entries get registered.
    */
   public static void Init(IEventBus event_bus)
   {
      NVLDataComponentRegistry.register(event_bus);
      NVLItemRegistry.register(event_bus);
      NVLBlockRegistry.register(event_bus);
      NVLBlockEntityRegistry.register(event_bus);
      NVLBlockMenuRegistry.register(event_bus);
      NVLSoundRegistry.register(event_bus);
      NVLItemGroup.register(event_bus);
   }

   @SubscribeEvent
   public static void CommonSetup(FMLCommonSetupEvent event)
   {
      // Deferred to the main thread so channel registration does not run in parallel with other
      // mods' setup.
      event.enqueueWork(NVLNetworkMessageHandler::init);
   }

   @SubscribeEvent
   public static void AddCreative(BuildCreativeModeTabContentsEvent event)
   {
      // Both registries get the same event and may add entries to whichever tabs they handle.
      NVLBlockRegistry.AddCreative(event);
      NVLItemRegistry.AddCreative(event);
   }
}
