/*
 * Sets up content shared by client and server. Init passes the mod event bus to each registry. The
 * subscribed handlers start networking at common setup and fill the creative tabs.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.components.NVL_Creative_Mode_Tab;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockEntity_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockMenu_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.Block_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.Item_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.NetworkMessage_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.Sound_Registry;

import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = NVL_Config.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Common_Event_Handlers {


    /**
     * Passes the same bus to each registry in turn, from items first to the creative tab last.
     */
    public static void Init(IEventBus bus) {
        Item_Registry.register(bus);
        Block_Registry.register(bus);
        BlockEntity_Registry.register(bus);
        BlockMenu_Registry.register(bus);
        Sound_Registry.register(bus);
        NVL_Creative_Mode_Tab.register(bus);
    }


    @SubscribeEvent
    public static void CommonSetup(FMLCommonSetupEvent event) {
        // Network message setup is queued through enqueueWork so that it runs on the main thread.
        event.enqueueWork(NetworkMessage_Registry::init);
    }


    /**
     * Lets the block registry and then the item registry add their entries to the tab being built.
     */
    @SubscribeEvent
    public static void AddCreative(BuildCreativeModeTabContentsEvent event) {
        Block_Registry.AddCreative(event);
        Item_Registry.AddCreative(event);
    }
}
