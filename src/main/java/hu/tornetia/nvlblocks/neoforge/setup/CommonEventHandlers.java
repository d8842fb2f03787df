/*
 * Wires the mod's registries and common mod-bus events. Init must be given the mod event bus so
 * each registry attaches its entries before registration runs, while the annotated handlers
 * register network payloads and fill the creative tabs.
 */
package hu.tornetia.nvlblocks.neoforge.setup;

import hu.tornetia.nvlblocks.neoforge.components.NVLItemGroup;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@EventBusSubscriber(modid = NVLConfig.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class CommonEventHandlers {

    /**
     * Every registry receives the same bus; for the data component registry this attaches its
     * deferred register, so its entries are built only when the bus fires registration.
     */
    public static void Init(IEventBus bus) {
        NVLDataComponentRegistry.register(bus);
        NVLItemRegistry.register(bus);
        NVLBlockRegistry.register(bus);
        NVLBlockEntityRegistry.register(bus);
        NVLBlockMenuRegistry.register(bus);
        NVLSoundRegistry.register(bus);
        NVLItemGroup.register(bus);
    }

    @SubscribeEvent
    public static void RegisterPayloadHandlers(RegisterPayloadHandlersEvent event) {
        NVLNetworkMessageHandler.init(event);
    }

    @SubscribeEvent
    public static void BuildCreativeModeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Block entries are offered before item entries for any tab that both touch.
        NVLBlockRegistry.AddCreative(event);
        NVLItemRegistry.AddCreative(event);
    }

}
