/*
 * Registers the mod's items as the class's static fields and static block load. Items that report
 * getRegisterCreativeTab are collected in ADD_TO_ITEM_GROUP, and each NVLItemET variant is
 * collected in ET_ITEMS. Init then attaches a listener that copies ADD_TO_ITEM_GROUP into the mod
 * tab's entries.
 */
package hu.tornetia.nvlblocks.fabric.setup;

import hu.tornetia.nvlblocks.fabric.components.NVLItemGroup;
import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLItem;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLColors;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.fabric.items.NVLItemET;
import hu.tornetia.nvlblocks.fabric.items.NVLItemGT;
import hu.tornetia.nvlblocks.fabric.items.NVLItemLogo;
import hu.tornetia.nvlblocks.fabric.items.NVLItemXPToken;

import java.util.ArrayList;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class NVLItemRegistry{
    public static final ArrayList<class_1792> ET_ITEMS = new ArrayList<>();
    /**
     * Both lists are declared above the item fields so they already exist when RegisterItem runs
     * from those initializers.
     */
    public static final ArrayList<class_1792> ADD_TO_ITEM_GROUP = new ArrayList<>();

    private static class_1792 RegisterItem(NVLItem item, String name) {
        class_1792 i = class_2378.method_10230(class_7923.field_41178, NVLConfig.id(name), item);
        // ADD_TO_ITEM_GROUP receives the item only when it reports getRegisterCreativeTab; the
        // registered item is returned either way.
        if(item.getRegisterCreativeTab()){
            ADD_TO_ITEM_GROUP.add(i);
        }
        return i;
    }

    public static final class_1792 ITEM_LOGO = RegisterItem(new NVLItemLogo(),"nvl_item_logo");
    /**
     * The direction and rotate entries reuse NVLItemLogo, each as a separate instance under its
     * own name.
     */
    public static final class_1792 ITEM_DIR_EAST = RegisterItem(new NVLItemLogo(),"nvl_item_dir_east");
    public static final class_1792 ITEM_DIR_WEST = RegisterItem(new NVLItemLogo(),"nvl_item_dir_west");
    public static final class_1792 ITEM_DIR_NORTH = RegisterItem(new NVLItemLogo(),"nvl_item_dir_north");
    public static final class_1792 ITEM_DIR_SOUTH = RegisterItem(new NVLItemLogo(),"nvl_item_dir_south");
    public static final class_1792 ITEM_DIR_ROTATE = RegisterItem(new NVLItemLogo(),"nvl_item_rotate");
    public static final class_1792 Item_xp_token = RegisterItem(new NVLItemXPToken(),"nvl_item_xp_token");
    public static final class_1792 Item_gt = RegisterItem(new NVLItemGT(),"nvl_item_gt");

    static {
        // Runs after the fields above, in text order. ET_ITEMS gets one base card plus one card
        // per NVLColors name, so for a color c the item is named nvl_item_et_c. Each card goes
        // into ET_ITEMS whether or not it also went into ADD_TO_ITEM_GROUP.
        ET_ITEMS.add(RegisterItem(new NVLItemET(), "nvl_item_et"));
        for (String color : NVLColors.getAllColors()) {
            ET_ITEMS.add(RegisterItem(new NVLItemET(), "nvl_item_et_" + color));
        }
    }

    private static void addToItemGroups(FabricItemGroupEntries entries){
        NVLInterfaceLogger.logStatic("NVLItemRegistry", "Add to ItemGroup:"+NVLItemGroup.tab_found);
        for (class_1792 i:ADD_TO_ITEM_GROUP
        ) {
            entries.method_45421(i);
        }
    }

    /**
     * Each call adds another tab listener, so this should run only once. The static items above
     * are already registered before this body runs, the emergency teleporter cards
     * (ET_ITEMS) among them.
     */
    public static void Init(){
        // If the tab still cannot be found, Init registers nothing and logs nothing.
        if(NVLItemGroup.tab_found==null)NVLItemGroup.findTab();
        if(NVLItemGroup.tab_found!=null){
            ItemGroupEvents.modifyEntriesEvent(NVLItemGroup.tab_found).register(NVLItemRegistry::addToItemGroups);
        }
    }
}
