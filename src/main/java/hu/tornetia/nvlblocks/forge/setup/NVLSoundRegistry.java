/*
 * Registers the mod's sound events through a deferred register that must be attached to the mod
 * event bus.
 */
package hu.tornetia.nvlblocks.forge.setup;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NVLSoundRegistry
{
   public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, NVLConfig.MOD_ID);

   /**
    * Its registry name and its sound location are both nvlblocks:etp_swing.
    */
   public static final RegistryObject<SoundEvent> ETP_SWING = registerSoundEvents("etp_swing");
   
   private static RegistryObject<SoundEvent> registerSoundEvents(String name)
   {
      // A variable-range event has no fixed range, so how far it is heard follows the volume it is
      // played at.
      return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(NVLConfig.MOD_ID, name)));
   }

   /**
    * Called from the common Init with the mod event bus.
    */
   public static void register(IEventBus p_event_bus)
   {
      SOUND_EVENTS.register(p_event_bus);
   }
}
