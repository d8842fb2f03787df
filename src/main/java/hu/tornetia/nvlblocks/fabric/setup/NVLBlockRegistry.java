/*
 * Registers each mod block and a matching block item while the class's static fields initialize,
 * and keeps every block item in one list. registerItemGroupMemberships later attaches a listener
 * to the mod tab. When the tab's entries are gathered, that listener copies the listed items into
 * them. The block fields must therefore be initialized, by loading this class, before the listener
 * fires, or the tab receives an empty list.
 */
package hu.tornetia.nvlblocks.fabric.setup;

import hu.tornetia.nvlblocks.fabric.blocks.automated_compacter.NVLACBlock;
import hu.tornetia.nvlblocks.fabric.blocks.dye_extractor.NVLDEBlock;
import hu.tornetia.nvlblocks.fabric.blocks.emergency_teleport_point.NVLSPTerminalBlock;
import hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table.NVLETTBlock;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBBlock;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.NVLHSBlock;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.NVLXPTBlock;
import hu.tornetia.nvlblocks.fabric.components.NVLItemGroup;
import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlock;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;

import java.util.ArrayList;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class NVLBlockRegistry implements NVLInterfaceLogger {
    /**
     * Declared above the block fields so it already exists when their initializers call
     * registerBlockItem; placed below them it would still be null at that point.
     */
    private static final ArrayList<class_1747> blockItems = new ArrayList<>();

    /**
     * Registers the item first and then the block, both under the same NVLConfig.id(name), and
     * returns the block object that the registration call hands back.
     */
    private static class_2248 registerBlock(NVLBlock block, String name){
        registerBlockItem(block,name);
        return class_2378.method_10230(class_7923.field_41175, NVLConfig.id(name),block);
    }
    private static void registerBlockItem(NVLBlock block, String name) {
        class_1747 i = class_2378.method_10230(class_7923.field_41178, NVLConfig.id(name), new class_1747(block,new class_1792.class_1793()));
        blockItems.add(i);
    }

    public static final class_2248 NVL_Block_SPT = registerBlock(new NVLSPTerminalBlock(), "nvl_block_spt");
    public static final class_2248 NVL_Block_XPT = registerBlock(new NVLXPTBlock(), "nvl_block_xpt");
    public static final class_2248 NVL_Block_ETT = registerBlock(new NVLETTBlock(), "nvl_block_ett");
    public static final class_2248 NVL_Block_HS = registerBlock(new NVLHSBlock(), "nvl_block_hs");
    public static final class_2248 NVL_Block_AC = registerBlock(new NVLACBlock(), "nvl_block_ac");
    public static final class_2248 NVL_Block_DE = registerBlock(new NVLDEBlock(), "nvl_block_de");
    public static final class_2248 NVL_Block_GTB = registerBlock(new NVLGTBBlock(), "nvl_block_gtb");

    public static void registerItemGroupMemberships(){
        // A tab lookup is tried only while no tab is known; if it still fails, no listener is
        // added and the block items never reach the mod tab. Each successful call adds one more
        // listener.
        if(NVLItemGroup.tab_found==null)NVLItemGroup.findTab();
        if(NVLItemGroup.tab_found!=null){
            ItemGroupEvents.modifyEntriesEvent(NVLItemGroup.tab_found).register(NVLBlockRegistry::addToItemGroups);
        }
    }

    private static void addToItemGroups(FabricItemGroupEntries entries){
        NVLInterfaceLogger.logStatic("NVLBlockRegistry","Add to ItemGroup:"+NVLItemGroup.tab_found);
        for (class_1747 i:blockItems
        ) {
            entries.method_45421(i);
        }
    }

    public static void AddOcclusion(){

    }
}
