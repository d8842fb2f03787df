/*
 * Registers each machine block together with a matching block item, and lists the blocks in the
 * mod's creative tab. Each NVLBlockEntry constructor registers both deferred objects under one id
 * and appends itself to ENTRIES, so the order of the static fields below is also the order of the
 * tab. register hands both deferred registers to the event bus, and AddCreative later reads
 * ENTRIES.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.blocks.automated_compactor.NVLACBlock;
import hu.tornetia.nvlblocks.forge.blocks.dye_extractor.NVLDEBlock;
import hu.tornetia.nvlblocks.forge.blocks.emergency_teleport_terminal.NVLSPTerminalBlock;
import hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table.NVLETTBlock;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBBlock;
import hu.tornetia.nvlblocks.forge.blocks.holo_sign.NVLHoloSignBlock;
import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTBlock;
import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlock;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class NVLBlockRegistry
{
   /**
    * Blocks and their items are kept in separate deferred registers, and register attaches both of
    * them.
    */
   public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, NVLConfig.MOD_ID);
   public static final DeferredRegister<Item> BLOCK_ITEMS = DeferredRegister.create(Registries.ITEM, NVLConfig.MOD_ID);

   /**
    * Listed above the entries, whose constructors add to it.
    */
   private static final ArrayList<NVLBlockEntry> ENTRIES = new ArrayList<>();

   /**
    * A block and its block item, both under the same id.
    */
   public static class NVLBlockEntry
   {
      public final RegistryObject<NVLBlock> block;
      public final RegistryObject<BlockItem> item;

      NVLBlockEntry(String name, Supplier<NVLBlock> supplier)
      {
         // The name must be unique among blocks, because it also becomes the id of the item.
         block = BLOCKS.register(name, supplier);
         // block.get() waits inside the supplier because the block exists only after block
         // registration. The item is built with default properties.
         item = BLOCK_ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
         // This runs during the outer class's static initialisation, and static fields initialise
         // in textual order. If ENTRIES were declared after the entry fields, it would still be
         // null here and this add would throw.
         ENTRIES.add(this);
      }
   }

   /**
    * First in ENTRIES, so the first block added to the tab.
    */
   public static final NVLBlockEntry NVL_BLOCK_SPT = new NVLBlockEntry("nvl_block_spt", NVLSPTerminalBlock::new);
   public static final NVLBlockEntry NVL_BLOCK_XPT = new NVLBlockEntry("nvl_block_xpt", NVLXPTBlock::new);
   public static final NVLBlockEntry NVL_BLOCK_ETT = new NVLBlockEntry("nvl_block_ett", NVLETTBlock::new);
   public static final NVLBlockEntry NVL_BLOCK_HS = new NVLBlockEntry("nvl_block_hs", NVLHoloSignBlock::new);
   public static final NVLBlockEntry NVL_BLOCK_AC = new NVLBlockEntry("nvl_block_ac", NVLACBlock::new);
   public static final NVLBlockEntry NVL_BLOCK_DE = new NVLBlockEntry("nvl_block_de", NVLDEBlock::new);
   public static final NVLBlockEntry NVL_BLOCK_GTB = new NVLBlockEntry("nvl_block_gtb", NVLGTBBlock::new);

   public static void register(IEventBus bus)
   {
      BLOCKS.register(bus);
      BLOCK_ITEMS.register(bus);
   }

   /**
    * Fires for every tab: the blocks that opt in go only to the tools tab.
    */
   public static void AddCreative(BuildCreativeModeTabContentsEvent event)
   {
      // Only the path is compared, so a tab from any namespace with this path receives the blocks.
      if (event.getTabKey().location().getPath().equals(NVLConfig.TAB_NAME))
      {
         for (NVLBlockEntry e : ENTRIES)
         {
            // Each block decides through its own flag. Blocks that opt out keep their block item
            // in the registry but not in the tab.
            if (e.block.get().getRegisterCreativeTab()) event.accept(e.item.get());
         }
      }
   }
}
