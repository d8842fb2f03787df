/*
 * Declares a deferred creative-mode tab in the "nvlblocks" namespace and decides at startup
 * whether this mod registers it, so that among several loaded mods whose ids start with "nvl" only
 * one adds the tab. register walks the loading mod list and attaches the deferred register to the
 * bus only when the first "nvl"-prefixed mod in that list is "nvlblocks" itself. findTab later
 * scans every existing creative tab and records in tabFound the creator mod id of any tab whose
 * icon item comes from an "nvl" mod.
 */
package hu.tornetia.nvlblocks.neoforge.components;

import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;
import hu.tornetia.nvlblocks.neoforge.setup.NVLItemRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.fml.loading.moddiscovery.ModInfo;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NVLItemGroup implements NVLInterfaceLogger {    
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "nvlblocks");
    /**
     * The builder runs only when the deferred register fires, and the icon is itself a supplier,
     * so ITEM_LOGO is read only when the icon stack is first needed.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> NVL_TAB = CREATIVE_MODE_TAB.register("nvl_tools_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(NVLItemRegistry.ITEM_LOGO.get()))
            .title(NVLHelperTextUtils.getLTT("item_group", "nvl_tools_tab"))
            .build());
    
    /**
     * Stays empty until findTab finds a matching tab; afterwards holds the creator mod id of the
     * last match it saw.
     */
    public static String tabFound = "";
    
    public static void register(IEventBus bus) {
        boolean found = false;
        boolean register = false;
        for (ModInfo i : FMLLoader.getLoadingModList().getMods()) {
            if (i.getModId().startsWith("nvl")) {                
                // Only the first "nvl" mod in list order decides; for example with the order
                // nvlfoo, nvlblocks, the tab is logged as found elsewhere and not registered here.
                if (!found) {
                    if (!i.getModId().equals("nvlblocks")) {
                        // found other
                        NVLConfig.nvlLogger.logLine("NVLItemGroup", "Found:" + i.getModId());
                    } else {
                        NVLConfig.nvlLogger.logLine("NVLItemGroup", "Found myself");
                        // found myself
                        register = true;                            
                    }                    
                    found = true;
                }
            }
        }
        if (register) {
            NVLConfig.nvlLogger.logLine("NVLItemGroup", "Registering creative tab");
            CREATIVE_MODE_TAB.register(bus);
        } else {
            NVLConfig.nvlLogger.logLine("NVLItemGroup", "Tab already found. Do not register it again.");
        }
    }
    
    public static boolean findTab() {
        boolean found = false;
        // When several tabs match, tabFound ends as the last one in allTabs order, while the
        // return value only says whether at least one matched.
        for (CreativeModeTab t : CreativeModeTabs.allTabs()) {
            String mid = t.getIconItem().getItem().getCreatorModId(t.getIconItem());
            if ((mid != null) && mid.startsWith("nvl")) {
                tabFound = mid;
                found = true;
                NVLConfig.nvlLogger.logLine("NVLItemGroup", "ItemGroup found: " + t + ":" + mid);
            }
        }
        return found;
    }
}
