/*
 * Forge mod entry point that routes each lifecycle and registry event to a side-specific proxy.
 * preInit loads the block, item and entity registries, subscribes this instance to the event bus,
 * registers the GUI handler and opens the network channel with its packet handler. Init builds the
 * config lists and the compressor's recipe table before handing off to the proxy. The registries,
 * logger, channel and handlers are static, so other classes share these single instances.
 */
package hu.tornetia.nvlblocks;

import hu.tornetia.nvlblocks.blocks.NVLBlockCompressor;
import hu.tornetia.nvlblocks.commands.NVLCommandHelp;
import hu.tornetia.nvlblocks.common.NVLPacketHandler;
import hu.tornetia.nvlblocks.common.configs.NVLConfig;
import hu.tornetia.nvlblocks.common.modules.NVLModuleLogger;
import hu.tornetia.nvlblocks.common.recipes.NVLRecipeManager;
import hu.tornetia.nvlblocks.guis.NVLGuiHandler;
import hu.tornetia.nvlblocks.proxies.NVLCommonProxy;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import hu.tornetia.nvlblocks.registries.NVLEntityRegistry;
import hu.tornetia.nvlblocks.registries.NVLItemRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLEventChannel;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * The "after:ic2" dependency makes Forge load this mod after IC2 when IC2 is present.
 */
@Mod(modid = NVLBlocks.MODID, version = NVLBlocks.VERSION, dependencies = "after:ic2")
public class NVLBlocks
{
	public static final String MODID = NVLConfig.MODID;
	public static final String VERSION = NVLConfig.VERSION;

	/**
	 * Forge sets this field before preInit to the client or server proxy class for the running
	 * side.
	 */
	@SidedProxy
	(
			clientSide = "hu.tornetia.nvlblocks.proxies.NVLClientProxy",
			serverSide = "hu.tornetia.nvlblocks.proxies.NVLServerProxy"
	)
   public static NVLCommonProxy proxy;

	@Mod.Instance(MODID)
	public static NVLBlocks instance;	
	
	/**
	 * The packet handler gets the same name as the channel, so both sides of the connection must
	 * use this exact string.
	 */
	private static final String NETWORKCHANNELNAME = "NVLBlcks1710155812";
	public static NVLPacketHandler NVLPacketHandler;
	public static FMLEventChannel channel;
	public static NVLGuiHandler NVLGuiHandler;
	
	/**
	 * These static instances exist from class load, before preInit calls their Load methods.
	 */
	public static NVLModuleLogger nvlLogger = new NVLModuleLogger(MODID, NVLConfig.MODName);
	public static NVLBlockRegistry BReg = new NVLBlockRegistry();
	public static NVLItemRegistry IReg = new NVLItemRegistry();
	public static NVLEntityRegistry EReg = new NVLEntityRegistry();
	public static NVLRecipeManager RManager = new NVLRecipeManager();
	
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        proxy.preInit(event);
        // The lists must be full before the registry events fire after preInit.
        BReg.Load();
        IReg.Load();
        EReg.Load();
        // Registering this instance is what lets the @SubscribeEvent methods below receive the
        // registry and missing-mapping events.
        MinecraftForge.EVENT_BUS.register(this);

        NVLGuiHandler = new NVLGuiHandler();
		NetworkRegistry.INSTANCE.registerGuiHandler(this, NVLGuiHandler);
		
        // The packet handler is created only after the channel exists and is then registered on
        // it, so incoming packets reach it.
        channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(NVLBlocks.NETWORKCHANNELNAME);
		NVLPacketHandler = new NVLPacketHandler(NVLBlocks.NETWORKCHANNELNAME, channel);
		channel.register(NVLPacketHandler);
    }
    
    @Mod.EventHandler
    public void Init(FMLInitializationEvent e)
    {
        // The recipes are registered by now: the compressor's table takes the config's pairs,
        // then those the recipes hold.
        hu.tornetia.nvlblocks.configs.NVLConfig.fillLists();
        NVLBlockCompressor.CompressStacks.importRecipes();
        proxy.init(e);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent e)
    {
        proxy.postInit(e);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent e)
    {
        // The help command is registered again on every server start.
        e.registerServerCommand(new NVLCommandHelp());
    }

	 @SubscribeEvent
	 public void registerBlocks(RegistryEvent.Register<Block> event)
	 {
		 proxy.registerBlocks(event);
	 }

	 @SubscribeEvent
	 public void registerItems(RegistryEvent.Register<Item> event)
	 {
		 proxy.registerItems(event);
	 }

	 @SubscribeEvent
	 public void onMissingItems(RegistryEvent.MissingMappings<Item> event)
	 {
		 // Logs how many item mappings are missing before the proxy resolves them.
		 nvlLogger.logLine("Root", "onMissingItems: "+event.getMappings().size());
		 proxy.missingItems(event);
	 }

	 @SubscribeEvent
	 public void onMissingBlocks(RegistryEvent.MissingMappings<Block> event)
	 {
		 nvlLogger.logLine("Root", "onMissingBlocks: "+event.getMappings().size());
		 proxy.missingBlocks(event);
	 }

}
