package hu.tornetia.nvlblocks.fabric.setup.registries;

import hu.tornetia.nvlblocks.fabric.blocks.automated_compacter.AC_Block;
import hu.tornetia.nvlblocks.fabric.blocks.dye_extractor.DE_Block;
import hu.tornetia.nvlblocks.fabric.blocks.emergency_teleport_point.ETPT_Block;
import hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table.ETT_Block;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.GTB_Block;
import hu.tornetia.nvlblocks.fabric.blocks.holo_sign.HS_Block;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.XPT_Block;
import hu.tornetia.nvlblocks.fabric.components.NVL_ItemGroup;
import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Block_Abstract;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Logger;
import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import java.util.ArrayList;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class Block_Registry implements NVL_Interface_Logger {
    /**
     * This must stay above the block fields. Their initializers call registerBlockItem, which
     * would otherwise find this list still null.
     */
    private static final ArrayList<class_1747> blockItems = new ArrayList<>();

    /**
     * The block and its item share one id but go into different registries. The item wraps the
     * block before the block itself is registered.
     */
    private static class_2248 registerBlock(NVL_Block_Abstract block, String name){
        registerBlockItem(block,name);
        return class_2378.method_10230(class_7923.field_41175, NVL_Config.GetRL(name),block);
    }
    private static void registerBlockItem(NVL_Block_Abstract block, String name) {
        class_1747 i = class_2378.method_10230(class_7923.field_41178, NVL_Config.GetRL(name), new class_1747(block,new class_1792.class_1793()));
        blockItems.add(i);
    }

    public static final class_2248 NVL_Block_SPT = registerBlock(new ETPT_Block(), "nvl_block_spt");
    public static final class_2248 NVL_Block_XPT = registerBlock(new XPT_Block(), "nvl_block_xpt");
    public static final class_2248 NVL_Block_ETT = registerBlock(new ETT_Block(), "nvl_block_ett");
    public static final class_2248 NVL_Block_HS = registerBlock(new HS_Block(), "nvl_block_hs");
    public static final class_2248 NVL_Block_AC = registerBlock(new AC_Block(), "nvl_block_ac");
    public static final class_2248 NVL_Block_DE = registerBlock(new DE_Block(), "nvl_block_de");
    public static final class_2248 NVL_Block_GTB = registerBlock(new GTB_Block(), "nvl_block_gtb");

    /**
     * Reaching this method has already registered every block and filled blockItems. If the tab is
     * still not found, no listener is added and the blocks are left out of the tab without any
     * error.
     */
    public static void registerItemGroupMemberships(){
        if(NVL_ItemGroup.tab_found==null)NVL_ItemGroup.findTab();
        if(NVL_ItemGroup.tab_found!=null){
            ItemGroupEvents.modifyEntriesEvent(NVL_ItemGroup.tab_found).register(Block_Registry::addToItemGroups);
        }
    }

    /**
     * Runs when the tab's entries are built. Block items are added in field declaration order.
     */
    private static void addToItemGroups(FabricItemGroupEntries entries){
        NVL_Interface_Logger.logStatic("NVLBlockRegistry","Add to ItemGroup:"+NVL_ItemGroup.tab_found);
        for (class_1747 i:blockItems
        ) {
            entries.method_45421(i);
        }
    }

    public static void AddOcclusion(){

    }
}
