/*
 * Mod-wide constants: the mod id, the tab name, a shared logger and text colors, plus a helper for
 * ids in the mod's namespace.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.components.NVL_Logger;

import net.minecraft.resources.ResourceLocation;

public class NVL_Config {
    public static final String MOD_ID = "nvlblocks";
    public static final String TAB_NAME = "nvl_tools_tab";
    public static final NVL_Logger nvlLogger = new NVL_Logger();

    /**
     * For example, "foo" becomes nvlblocks:foo.
     */
    public static ResourceLocation GetRL(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    public static final int MSG_COLOR = 0xa3e1;
    public static final int TIP_COLOR = 0xd5f2b6;
}
