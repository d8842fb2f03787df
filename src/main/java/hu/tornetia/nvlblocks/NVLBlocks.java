package hu.tornetia.NVLBlocks;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLMissingMappingsEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.NetworkRegistry;

import hu.tornetia.NVLBlocks.common.NVLPacketHandler;
import hu.tornetia.NVLBlocks.common.modules.NVLModuleLogger;
import hu.tornetia.NVLBlocks.common.recipes.NVLRecipeManager;
import hu.tornetia.NVLBlocks.guis.NVLGuiHandler;
import hu.tornetia.NVLBlocks.proxies.NVLCommonProxy;
import hu.tornetia.NVLBlocks.registries.NVLBlockRegistry;
import hu.tornetia.NVLBlocks.registries.NVLEntityRegistry;
import hu.tornetia.NVLBlocks.registries.NVLItemRegistry;

/**
 * Must load after the IC2 API when both are present, as declared in the dependencies string.
 */
@Mod(modid = NVLBlocks.MODID, version = NVLBlocks.VERSION, dependencies = "after:IC2API")
public class NVLBlocks
{
	public static final String MODID = "NVLBlocks";
	public static final String VERSION = "1.7.10.1558.1.7";

	/**
	 * FML sets this before preInit to the client or server proxy class named here, chosen by the
	 * running side.
	 */
	@SidedProxy
	(
			clientSide = "hu.tornetia.NVLBlocks.proxies.NVLClientProxy",
			serverSide = "hu.tornetia.NVLBlocks.proxies.NVLServerProxy"
	)
   public static NVLCommonProxy proxy;

	@Mod.Instance(MODID)
	public static NVLBlocks instance;	
	
	/**
	 * Client and server must use the same name or packets are dropped; channel names must stay
	 * under 20 characters.
	 */
	private static final String NETWORKCHANNELNAME = "NVLBlcks1710155812";
	public static NVLPacketHandler NVLPacketHandler;
	public static FMLEventChannel channel;
	public static NVLGuiHandler NVLGuiHandler;
	
	/**
	 * Created at class load, before any event handler runs.
	 */
	public static NVLModuleLogger nvlLogger = new NVLModuleLogger(MODID, "NVL's Blocks");
	public static NVLBlockRegistry BReg = new NVLBlockRegistry();
	public static NVLItemRegistry IReg = new NVLItemRegistry();
	public static NVLEntityRegistry EReg = new NVLEntityRegistry();
	public static NVLRecipeManager RManager = new NVLRecipeManager();
	
    /**
     * The GUI handler and the channel are set up in preInit, so that openGui and packets work once
     * the world loads.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        proxy.preInit(event);

        NVLGuiHandler = new NVLGuiHandler();
		NetworkRegistry.INSTANCE.registerGuiHandler(this, NVLGuiHandler);
		
        channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(NVLBlocks.NETWORKCHANNELNAME);
		NVLPacketHandler = new NVLPacketHandler();
		// The handler is created only after the channel exists, and registered last.
		channel.register(NVLPacketHandler);
    }
    
    @Mod.EventHandler
    public void Init(FMLInitializationEvent e)
    {
        proxy.init(e);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent e)
    {
        proxy.postInit(e);
    }

	 @Mod.EventHandler
	 public void onFMLMissingMappings(FMLMissingMappingsEvent event)
	 {
		 // Logs how many ids are missing before the proxy remaps them.
		 nvlLogger.logLine("Root", "onFMLMissingMappings: "+event.get().size());
		 proxy.onFMLMissingMappings(event);
	 }

}
