/*
 * Provides this mod's creative item tab, unless an NVL tab with the same path is already
 * registered. Registration runs once, when the class initializes NVL_TAB. It first calls findTab,
 * which scans the item group registry and stores any matching key in tab_found. register()
 * triggers that initialization and then rescans.
 */
package hu.tornetia.nvlblocks.fabric.components;

import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;
import hu.tornetia.nvlblocks.fabric.setup.registries.Item_Registry;

import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class NVL_ItemGroup {
    /**
     * This field must stay declared before NVL_TAB. Static fields initialize in textual order, so
     * a later "= null" would erase the key that findTab sets during registerGroup.
     */
    public static class_5321<class_1761> tab_found = null;
    /**
     * Stays null when a matching tab already existed, so callers should use tab_found in that
     * case.
     */
    public static final class_1761 NVL_TAB = registerGroup();
    private static class_1761 registerGroup() {
        class_1761 group=null;
        if(!findTab()) {
            NVL_Config.nvlLogger.logLine("ItemGroup","Registering Item Group");
            // Registers the group as nvlblocks:nvl_tools_tab, with a translated title and the logo
            // item as its icon.
            group = (class_1761) class_2378.method_10230(
                    class_7923.field_44687,
                    class_2960.method_43902("nvlblocks", "nvl_tools_tab"),
                    FabricItemGroup.builder()
                            .method_47321(class_2561.method_43471("item_group.nvlblocks.nvl_tools_tab"))
                            .method_47320(() -> new class_1799(Item_Registry.Item_Logo)).method_47324()
            );
        } else {
            NVL_Config.nvlLogger.logLine("ItemGroup","Tab already found. Do not register it again.");
        }
        return group;
    }
    public static boolean findTab() {
        boolean found=false;
        // A match needs a namespace starting with "nvl" and the path "nvl_tools_tab". For example,
        // "nvlother:nvl_tools_tab" is logged as another mod's tab, while "nvlblocks:nvl_tools_tab"
        // is logged as this one. With several matches, tab_found keeps the last one in iteration
        // order.
        for (Map.Entry<class_5321<class_1761>, class_1761> entry : class_7923.field_44687.method_29722()) {
            class_2960 id = entry.getKey().method_29177();
            if(id.method_12836().startsWith("nvl")) {
                if(id.method_12832().equals("nvl_tools_tab")) {
                    if(id.method_12836().equals("nvlblocks")) {
                        NVL_Config.nvlLogger.logLine("ItemGroup","Found myself");
                    } else {
                        NVL_Config.nvlLogger.logLine("ItemGroup","Found:" + id);
                    }
                    found=true;
                    tab_found=entry.getKey();
                }
            }
        }
        return found;
    }
    /**
     * The first call initializes the class, which runs registerGroup. The rescan then finds the
     * tab just registered and sets tab_found to it.
     */
    public static void register() { findTab(); }
}
