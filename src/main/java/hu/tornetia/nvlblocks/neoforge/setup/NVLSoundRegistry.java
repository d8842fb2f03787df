/*
 * Registers the mod's sound events, of which ETP_SWING is the only one so far, through a deferred
 * register that register must attach to the mod bus.
 */
package hu.tornetia.nvlblocks.neoforge.setup;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NVLSoundRegistry {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, NVLConfig.MOD_ID);

    /**
     * NVLItemET plays this on a successful teleport.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ETP_SWING = registerSoundEvents("etp_swing");

    private static DeferredHolder<SoundEvent, SoundEvent> registerSoundEvents(String name) {
        // The sound id matches the registry name, so sounds.json must define it under that name.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(NVLConfig.MOD_ID, name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
