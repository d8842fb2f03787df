package hu.tornetia.nvlblocks.fabric.setup.registries;

import hu.tornetia.nvlblocks.fabric.components.NVL_ItemGroup;
import hu.tornetia.nvlblocks.fabric.components.NVL_Item_NoCreative;
import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Item_Abstract;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVL_Colors;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Logger;
import hu.tornetia.nvlblocks.fabric.items.ET_Item;
import hu.tornetia.nvlblocks.fabric.items.GT_Item;
import hu.tornetia.nvlblocks.fabric.items.XP_Token;
import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import java.util.ArrayList;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class Item_Registry{
    /**
     * Both lists must be declared above the item fields, whose initializers call RegisterItem and
     * add to ADD_TO_ITEM_GROUP.
     */
    public static final ArrayList<class_1792> ET_ITEMS = new ArrayList<>();
    public static final ArrayList<class_1792> ADD_TO_ITEM_GROUP = new ArrayList<>();

    /**
     * Every item is registered, but only those whose getRegisterCreativeTab returns true are
     * queued for the tab.
     */
    private static class_1792 RegisterItem(NVL_Item_Abstract item, String name) {
        class_1792 i = class_2378.method_10230(class_7923.field_41178, NVL_Config.GetRL(name), item);
        if(item.getRegisterCreativeTab()){
            ADD_TO_ITEM_GROUP.add(i);
        }
        return i;
    }

    public static final class_1792 Item_Logo = RegisterItem(new NVL_Item_NoCreative(),"nvl_item_logo");
    public static final class_1792 Item_dir_east = RegisterItem(new NVL_Item_NoCreative(),"nvl_item_dir_east");
    public static final class_1792 Item_dir_west = RegisterItem(new NVL_Item_NoCreative(),"nvl_item_dir_west");
    public static final class_1792 Item_dir_north = RegisterItem(new NVL_Item_NoCreative(),"nvl_item_dir_north");
    public static final class_1792 Item_dir_south = RegisterItem(new NVL_Item_NoCreative(),"nvl_item_dir_south");
    public static final class_1792 Item_dir_rotate = RegisterItem(new NVL_Item_NoCreative(),"nvl_item_rotate");
    public static final class_1792 Item_xp_token = RegisterItem(new XP_Token(),"nvl_item_xp_token");
    public static final class_1792 Item_gt = RegisterItem(new GT_Item(),"nvl_item_gt");

    private static void addToItemGroups(FabricItemGroupEntries entries){
        NVL_Interface_Logger.logStatic("NVLItemRegistry", "Add to ItemGroup:"+NVL_ItemGroup.tab_found);
        for (class_1792 i:ADD_TO_ITEM_GROUP
        ) {
            entries.method_45421(i);
        }
    }

    /**
     * Each call registers more items and adds another tab listener, so this should run only once.
     * The static items above are already registered before this body runs.
     */
    public static void Init(){
        // ET_ITEMS ends up with 17 entries: the plain item at index 0 and one item per color at
        // indexes 1 to 16.
        ET_ITEMS.add(RegisterItem(new ET_Item(),"nvl_item_et"));
        for(int i = 0;i<16;i++){
            // Needs at least 16 entries in NVL_Colors.COLORS, or this throws
            // ArrayIndexOutOfBoundsException.
            String c = NVL_Colors.COLORS[i].getSerializedName();
            ET_ITEMS.add(RegisterItem(new ET_Item(),"nvl_item_et_"+c));
        }

        if(NVL_ItemGroup.tab_found==null)NVL_ItemGroup.findTab();
        if(NVL_ItemGroup.tab_found!=null){
            ItemGroupEvents.modifyEntriesEvent(NVL_ItemGroup.tab_found).register(Item_Registry::addToItemGroups);
        }
    }
}
