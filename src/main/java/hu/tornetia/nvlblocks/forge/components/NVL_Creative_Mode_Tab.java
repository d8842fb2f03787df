/*
 * Registers one creative mode tab shared by the mods whose ids start with "nvl", but only when
 * nvlblocks is the first such mod in Forge's loading list. register(bus) makes that choice and
 * attaches the deferred register to the bus only when nvlblocks wins. Later, findTab scans the
 * game's tabs and records in tabFound the creator mod id of the last one that belongs to an "nvl"
 * mod.
 */
package hu.tornetia.nvlblocks.forge.components;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;
import hu.tornetia.nvlblocks.forge.setup.registries.Item_Registry;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class NVL_Creative_Mode_Tab implements NVL_Interface_Logger {

    /**
     * Entries added here take effect only if register(bus) attaches this deferred register to the
     * mod event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.f_279569_, "nvlblocks");

    public static final RegistryObject<CreativeModeTab> NVL_TAB = CREATIVE_MODE_TAB.register("nvl_tools_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(Item_Registry.ITEM_LOGO.get())).m_257941_(
                    Component.m_237115_("item_group.nvlblocks.nvl_tools_tab") )
            .m_257652_());

    /**
     * Stays empty until findTab finds a match, and is overwritten by each later match.
     */
    public static String tabFound="";

    public static void register(IEventBus bus) {

        boolean found=false;
        boolean register=false;

        // Only the first loaded "nvl" mod registers the shared tab
        LoadingModList m = FMLLoader.getLoadingModList();
        List<ModInfo> l = m.getMods();
        // The found flag lets only the first "nvl"-prefixed id decide; with the list [nvlcore,
        // nvlblocks], nvlcore is seen first, so register stays false and nvlblocks adds no tab.
        for (ModInfo i : l) {
            if (i.getModId().startsWith("nvl") && !found) {
                if (!i.getModId().equals("nvlblocks")) {
                    NVL_Config.nvlLogger.logLine("NVLItemGroup", "Found:" + i.getModId());
                } else {
                    NVL_Config.nvlLogger.logLine("NVLItemGroup", "Found myself");
                    register = true;
                }
                found = true;
            }
        }

        if(register) {
            NVL_Config.nvlLogger.logLine("NVLItemGroup", "Registering creative tab");
            // Attaching the register to the bus is what makes NVL_TAB actually get registered.
            CREATIVE_MODE_TAB.register(bus);
        }
        else{
            NVL_Config.nvlLogger.logLine("NVLItemGroup", "Tab already found. Do not register it again.");
        }
    }

    public static void findTab(){

        /* Goes thru the CreativeModTabs in Minecraft and tries to find out if a particular one belongs to an "nvl" mod. */
        for(CreativeModeTab t :  CreativeModeTabs.m_257478_()){
            // mid is the creator mod id that the item reports for the stack returned by
            // t.m_40787_().
            String mid = t.m_40787_().m_41720_().getCreatorModId(t.m_40787_());
            // Null ids are skipped, and the loop does not break, so the last matching tab wins.
            if(mid!=null && mid.startsWith("nvl")) {
                tabFound = mid;
                NVL_Interface_Logger.logStatic("NVLItemGroup", "findTab: "+ mid);
            }
        }

    }
}
