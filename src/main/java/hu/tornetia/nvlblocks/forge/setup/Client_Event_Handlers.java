/*
 * Client-only mod-bus listeners: one binds the holo-sign block entity type to its renderer's
 * constructor, the other registers menu screens during client setup.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.blocks.holo_sign.Holo_Sign_BlockEntity_Renderer;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockEntity_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockMenu_Registry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = NVL_Config.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class Client_Event_Handlers {

    @SubscribeEvent
    public static void registerBER(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(BlockEntity_Registry.BE_HS.get(), Holo_Sign_BlockEntity_Renderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers registerScreens to the main thread rather than running it on the
        // setup event's thread.
        event.enqueueWork(BlockMenu_Registry::registerScreens);
    }
}
