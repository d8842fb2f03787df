package hu.tornetia.NVLBlocks.proxies;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import hu.tornetia.NVLBlocks.common.NVLToolsTab;
import hu.tornetia.NVLBlocks.entities.NVLEntitySPTerminal;
import hu.tornetia.NVLBlocks.registries.NVLBlockRegistry;
import hu.tornetia.NVLBlocks.renderers.NVLRendererEntitySPTerminal;
import hu.tornetia.NVLBlocks.renderers.NVLRendererItemBlock;

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

public class NVLClientProxy
    extends NVLCommonProxy
{
    
    /**
     * Sets the shared static tab at construction, before preInit runs, so block and item
     * registration on the client gets a non-null tab.
     */
    public NVLClientProxy()
    {
	NVLTab = NVLToolsTab.getNVLTab();
    }
    
    @Override
    public void init(FMLInitializationEvent e)
    {
	super.init(e);
	registerRenderers();
    }
    
    public void registerRenderers()
    {
	ClientRegistry.bindTileEntitySpecialRenderer(NVLEntitySPTerminal.class,
		new NVLRendererEntitySPTerminal());
	// The item form is drawn by handing a spare terminal entity to the tile dispatcher, which uses
	// the renderer bound just above.
	MinecraftForgeClient.registerItemRenderer(
		Item.func_150898_a(NVLBlockRegistry.NVLSPTerminal),
		new NVLRendererItemBlock(new NVLEntitySPTerminal()));
    }
}
