/*
 * Client-side proxy that, on top of the shared setup, registers the drawing code. The constructor
 * fills the inherited NVLTab field, and init first runs the common initialization, then binds the
 * terminal tile entity's special renderer and asks the block and item registries to register their
 * renderers.
 */
package hu.tornetia.nvlblocks.proxies;

import hu.tornetia.nvlblocks.common.NVLToolsTab;
import hu.tornetia.nvlblocks.entities.NVLEntitySPTerminal;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import hu.tornetia.nvlblocks.registries.NVLItemRegistry;
import hu.tornetia.nvlblocks.renderers.NVLRendererEntitySPTerminal;

import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class NVLClientProxy
    extends NVLCommonProxy
{
    
    public NVLClientProxy()
    {
	// NVLTab is inherited and assigned here, so it is already set when the proxy is constructed,
	// before init runs.
	NVLTab = NVLToolsTab.getNVLTab();
    }
    
    @Override
    public void init(FMLInitializationEvent e)
    {
	// The common setup runs first, so renderer registration comes after everything the parent's
	// init does.
	super.init(e);
	registerRenderers();
    }
    
    public void registerRenderers()
    {
	ClientRegistry.bindTileEntitySpecialRenderer(NVLEntitySPTerminal.class,
		new NVLRendererEntitySPTerminal());
	NVLBlockRegistry.registerBlockRenderer();
	NVLItemRegistry.registerItemRenderer();
    }
}
