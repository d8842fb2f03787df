/*
 * Shared constants for the mod: its namespace, creative tab name, one logger instance, two colour
 * values, and a helper that builds namespaced resource locations.
 */
package hu.tornetia.nvlblocks.neoforge.setup;

import hu.tornetia.nvlblocks.neoforge.components.modules.NVLModuleLogger;

import net.minecraft.resources.ResourceLocation;

public class NVLConfig {
    public static final String MOD_ID = "nvlblocks";

    public static final String TAB_NAME = "nvl_tools_tab";

    public static final NVLModuleLogger nvlLogger = new NVLModuleLogger();

    public static final int MSG_COLOR = 0xA3E1;
    public static final int TIP_COLOR = 0xD5F2B6;

    /**
     * For example, GetRL("foo") yields nvlblocks:foo.
     */
    public static ResourceLocation GetRL(String id){
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, id);
    }

}
