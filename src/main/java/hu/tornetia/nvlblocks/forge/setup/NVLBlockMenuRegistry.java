/*
 * Declares six menu types under the same ids as their blocks and, in a separate client-only step,
 * binds each one to its screen class. register must attach MENUS to the event bus before
 * registerScreens runs, because registerScreens calls get() on every menu field.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.blocks.automated_compactor.NVLACMenu;
import hu.tornetia.nvlblocks.forge.blocks.automated_compactor.NVLACScreen;
import hu.tornetia.nvlblocks.forge.blocks.dye_extractor.NVLDEMenu;
import hu.tornetia.nvlblocks.forge.blocks.dye_extractor.NVLDEScreen;
import hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table.NVLETTMenu;
import hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table.NVLETTScreen;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBMenu;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBScreen;
import hu.tornetia.nvlblocks.forge.blocks.holo_sign.NVLHoloSignMenu;
import hu.tornetia.nvlblocks.forge.blocks.holo_sign.NVLHoloSignScreen;
import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTMenu;
import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each menu type is registered under its block's id; the client builds its copy from the block
 * position the server sends.
 */
public class NVLBlockMenuRegistry
{
   /**
    * Ids such as nvl_block_ac land in the mod's namespace, alongside the block and block-entity
    * entries that use the same name.
    */
   public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, NVLConfig.MOD_ID);

   /**
    * IForgeMenuType.create passes the extra network buffer to the three-argument menu constructor
    * when the client opens the menu.
    */
   public static final RegistryObject<MenuType<NVLGTBMenu>> Menu_GTB = MENUS.register("nvl_block_gtb", () -> IForgeMenuType.create(NVLGTBMenu::new));
   public static final RegistryObject<MenuType<NVLHoloSignMenu>> Menu_HS = MENUS.register("nvl_block_hs", () -> IForgeMenuType.create(NVLHoloSignMenu::new));
   public static final RegistryObject<MenuType<NVLXPTMenu>> Menu_XPT = MENUS.register("nvl_block_xpt", () -> IForgeMenuType.create(NVLXPTMenu::new));
   public static final RegistryObject<MenuType<NVLACMenu>> Menu_AC = MENUS.register("nvl_block_ac", () -> IForgeMenuType.create(NVLACMenu::new));
   public static final RegistryObject<MenuType<NVLDEMenu>> Menu_DE = MENUS.register("nvl_block_de", () -> IForgeMenuType.create(NVLDEMenu::new));
   public static final RegistryObject<MenuType<NVLETTMenu>> Menu_ETT = MENUS.register("nvl_block_ett", () -> IForgeMenuType.create(NVLETTMenu::new));

   public static void register(IEventBus bus)
   {
      // Attaches the deferred menus to the bus. Until the registry event fires, the fields above
      // hold no menu type.
      MENUS.register(bus);
   }

   /**
    * Client only: the screen each menu type opens.
    */
   public static void registerScreens()
   {
      // Every get() needs the menu types to be registered already. The order of these six calls
      // does not matter, but each menu type needs exactly one entry here.
      MenuScreens.register(Menu_GTB.get(), NVLGTBScreen::new);
      MenuScreens.register(Menu_HS.get(), NVLHoloSignScreen::new);
      MenuScreens.register(Menu_AC.get(), NVLACScreen::new);
      MenuScreens.register(Menu_DE.get(), NVLDEScreen::new);
      MenuScreens.register(Menu_ETT.get(), NVLETTScreen::new);
      MenuScreens.register(Menu_XPT.get(), NVLXPTScreen::new);
   }
}
