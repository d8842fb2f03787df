/*
 * Mod entry point: it puts this instance on the NeoForge game bus and hands the mod bus to the
 * common handlers. This registration is what lets onServerStarting receive its event and load the
 * group teleport beacon registry's data.
 */
package hu.tornetia.nvlblocks.neoforge;

import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBGlobalRegistry;
import hu.tornetia.nvlblocks.neoforge.setup.CommonEventHandlers;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@Mod("nvlblocks")
public class NVLBlocks
{
    public NVLBlocks(IEventBus modEventBus, ModContainer modContainer)
    {
        NeoForge.EVENT_BUS.register(this);    
        CommonEventHandlers.Init(modEventBus);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        NVLGTBGlobalRegistry.loadData();
    }
}
