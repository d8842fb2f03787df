/*
 * Registers the mod's creative tab and looks for tabs that other "nvl" mods may already supply.
 * The tab lives in a deferred register, and register(bus) attaches that register to the event bus
 * only when this mod is the first loaded mod whose id starts with "nvl". The tab icon is read
 * lazily from NVLItemRegistry.ITEM_LOGO, so it resolves only after item registration. findTab runs
 * separately and records the creator mod id of a matching tab in the shared static tabFound.
 */
package hu.tornetia.nvlblocks.forge.components;

import hu.tornetia.nvlblocks.forge.setup.NVLConfig;
import hu.tornetia.nvlblocks.forge.setup.NVLItemRegistry;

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

public class NVLItemGroup {

    /**
     * Deferred register for creative tabs under the "nvlblocks" namespace; entries added here take
     * effect only once register(bus) hooks it to a bus.
     */
    static public final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB,
            "nvlblocks");

    public static final RegistryObject<CreativeModeTab> NVL_TAB = CREATIVE_MODE_TAB.register("nvl_tools_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(NVLItemRegistry.ITEM_LOGO.get()))
                    .title(Component.translatable("item_group.nvlblocks.nvl_tools_tab")).build());

    /**
     * Empty until findTab sees a tab whose icon comes from an "nvl" mod; then it holds that mod
     * id.
     */
    static public String tabFound = "";

    /**
     * Checks the loading mod list so only one "nvl" mod's copy of the tab is registered.
     */
    static public void register(IEventBus bus) {
        boolean found = false;
        boolean register = false;
        LoadingModList m = FMLLoader.getLoadingModList();
        List<ModInfo> l = m.getMods();

        for (ModInfo i : l) {
            // The !found guard means only the first "nvl" mod in list order is examined; a later
            // "nvlblocks" entry is ignored.
            if (i.getModId().startsWith("nvl") && !found) {
                if (!i.getModId().equals("nvlblocks")) {
                    NVLConfig.nvlLogger.logLine("NVLItemGroup", "Found:" + i.getModId());
                } else {
                    NVLConfig.nvlLogger.logLine("NVLItemGroup", "Found myself");
                    // Registration happens only if that first "nvl" mod is this one, e.g. mods
                    // [nvlcore, nvlblocks] leave register false.
                    register = true;
                }
                found = true;
            }
        }

        if (register) {
            NVLConfig.nvlLogger.logLine("NVLItemGroup", "Registering creative tab");
            CREATIVE_MODE_TAB.register(bus);
        } else {
            NVLConfig.nvlLogger.logLine("NVLItemGroup", "Tab already found. Do not register it again.");
        }
    }

    /**
     * Identifies a tab by the mod that created its icon item, not by the tab's name.
     */
    static public void findTab() {
        boolean found = false;
        for (CreativeModeTab t : CreativeModeTabs.allTabs()) {
            String mid = t.getIconItem().getItem().getCreatorModId(t.getIconItem());
            if (mid != null) {
                if (mid.startsWith("nvl")) {
                    // Every match overwrites the previous one, so tabFound ends up as the last
                    // matching tab's mod id.
                    NVLItemGroup.tabFound = mid;
                    found = true;
                    NVLConfig.nvlLogger.logLine("NVLItemGroup", "ItemGroup found: " + t + ":" + mid);
                }
            }
        }
    }
}
