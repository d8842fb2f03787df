/*
 * Client-only mod-bus subscriber that runs during client setup: it binds a renderer to the holo
 * sign block entity type and hands menu-screen binding to the menu registry.
 */
package hu.tornetia.nvlblocks.neoforge.setup;

import hu.tornetia.nvlblocks.neoforge.blocks.holo_sign.NVLHoloSignBlockEntityRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = NVLConfig.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandlers {
    @SubscribeEvent
    public static void RegisterBER(EntityRenderersEvent.RegisterRenderers evt) {
        // Calling get() on the deferred holder requires the block entity type to be registered
        // before this event fires.
        evt.registerBlockEntityRenderer(NVLBlockEntityRegistry.BE_HS.get(), NVLHoloSignBlockEntityRenderer::new);
    }

    @SubscribeEvent
    private static void RegisterMenuScreens(RegisterMenuScreensEvent event) {
        NVLBlockMenuRegistry.registerScreens(event);
    }
}
