/*
 * Registers the mod's standalone items, including one card per colour, and adds the ones that opt
 * in to the mod's creative tab. The direction and rotate items are built by noCreative, so they
 * exist in the registry but stay out of the tab. AddCreative walks every entry in ITEMS and keeps
 * only NVLItem instances whose flag is set.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLItem;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVLColors;
import hu.tornetia.nvlblocks.forge.items.NVLItemET;
import hu.tornetia.nvlblocks.forge.items.NVLItemGT;
import hu.tornetia.nvlblocks.forge.items.NVLItemLogo;
import hu.tornetia.nvlblocks.forge.items.NVLItemXPToken;

import java.util.ArrayList;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class NVLItemRegistry
{
   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, NVLConfig.MOD_ID);

   public static final RegistryObject<Item> ITEM_LOGO = ITEMS.register("nvl_item_logo", NVLItemLogo::new);
   public static final RegistryObject<Item> ITEM_DIR_EAST = ITEMS.register("nvl_item_dir_east", NVLItemRegistry::noCreative);
   public static final RegistryObject<Item> ITEM_DIR_WEST = ITEMS.register("nvl_item_dir_west", NVLItemRegistry::noCreative);
   public static final RegistryObject<Item> ITEM_DIR_NORTH = ITEMS.register("nvl_item_dir_north", NVLItemRegistry::noCreative);
   public static final RegistryObject<Item> ITEM_DIR_SOUTH = ITEMS.register("nvl_item_dir_south", NVLItemRegistry::noCreative);
   public static final RegistryObject<Item> ITEM_ROTATE = ITEMS.register("nvl_item_rotate", NVLItemRegistry::noCreative);
   public static final RegistryObject<Item> ITEM_XP_TOKEN = ITEMS.register("nvl_item_xp_token", NVLItemXPToken::new);
   public static final RegistryObject<Item> ITEM_GT = ITEMS.register("nvl_item_gt", NVLItemGT::new);

   /**
    * The plain card at index 0, then one card per colour.
    */
   public static final ArrayList<RegistryObject<Item>> ET_ITEMS = new ArrayList<>();

   /**
    * This runs after the field initialisers above it, so the cards follow nvl_item_gt in ITEMS and
    * therefore in the tab.
    */
   static
   {
      ET_ITEMS.add(ITEMS.register("nvl_item_et", NVLItemET::new));
      for (String c : NVLColors.getAllColors())
      {
         // Each id is nvl_item_et_ followed by the colour string. Every colour variant is a
         // separate NVLItemET instance with the same behaviour.
         ET_ITEMS.add(ITEMS.register("nvl_item_et_" + c, NVLItemET::new));
      }
   }

   /**
    * Builds a plain NVLItem with its tab flag turned off.
    */
   private static Item noCreative()
   {
      NVLItem i = new NVLItem();
      i.setRegisterCreativeTab(false);
      return i;
   }

   public static void register(IEventBus bus)
   {
      ITEMS.register(bus);
   }

   /**
    * Fires for every tab: the items that opt in go only to the tools tab.
    */
   public static void AddCreative(BuildCreativeModeTabContentsEvent event)
   {
      // Matches on the path only, in the same way as the block registry's tab handler.
      if (event.getTabKey().location().getPath().equals(NVLConfig.TAB_NAME))
      {
         for (RegistryObject<Item> i : ITEMS.getEntries())
         {
            // Items that are not NVLItem are skipped. Block items live in a separate register and
            // are not visited here.
            if (i.get() instanceof NVLItem item && item.getRegisterCreativeTab()) event.accept(item);
         }
      }
   }
}
