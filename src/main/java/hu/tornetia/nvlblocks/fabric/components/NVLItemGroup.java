/*
 * Registers the shared creative tab under nvlblocks:nvl_tools_tab unless a matching tab is already
 * in the item group registry. NVL_TAB is set once, when the class is first loaded, by
 * registerGroup, which first runs the findTab scan. That scan is a key lookup only, and it records
 * the matching key in tab_found.
 */
package hu.tornetia.nvlblocks.fabric.components;

import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;
import hu.tornetia.nvlblocks.fabric.setup.NVLItemRegistry;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class NVLItemGroup {

    /*
    Key of the nvl tools tab, if one is already registered
     */
    public static class_5321<class_1761> tab_found =null;
    /*
    The big nvltab.
     */
    public static final class_1761 NVL_TAB = registerGroup();

    private static class_1761 registerGroup(){
        class_1761 found = null;
        if (findTab()) {
            NVLConfig.nvlLogger.logLine("TabRegistry", "Tab already found. Do not register it again.");
            // found is still null here, so NVL_TAB stays null whenever a matching tab exists; the
            // key of that tab is in tab_found instead.
            return found;
        }
        NVLConfig.nvlLogger.logLine("TabRegistry", "Registering Item Group");
        // The icon is a supplier, so ITEM_LOGO is read only when the supplier is called, not
        // during registration.
        return found= class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("nvlblocks", "nvl_tools_tab"),
                FabricItemGroup.builder().method_47321(class_2561.method_43471("item_group.nvlblocks.nvl_tools_tab"))
                        .method_47320(() -> new class_1799(NVLItemRegistry.ITEM_LOGO)).method_47324());
    }

    /**
     * Is the tab already exist ?
     *
     * @return true if found.
     */
    public static boolean findTab() {
        boolean found = false;
        for (var entry : class_7923.field_44687.method_29722()) {
            class_2960 registryKey = entry.getKey().method_29177();
            // Any namespace that starts with "nvl" counts, so another nvl-prefixed tab with this
            // path stops this one from registering; the loop does not break, so tab_found ends on
            // the last match in iteration order.
            if (registryKey.method_12836().startsWith("nvl") && registryKey.method_12832().equals("nvl_tools_tab")) {
                if (registryKey.method_12836().equals("nvlblocks")) {
                    NVLConfig.nvlLogger.logLine("TabRegistry", "Found myself");
                } else {
                    NVLConfig.nvlLogger.logLine("TabRegistry", "Found:" + registryKey);
                }
                found = true;
                tab_found = entry.getKey();
            }
        }
        return found;
    }


    public static void register() {
        // Calling this static method first runs class initialisation, so NVL_TAB is already set,
        // and this scan then records its key, or the other tab's key, in tab_found.
        findTab();
    }
}
