/*
 * Holds the mod's shared constants and one logger instance, and builds class_2960 values from
 * MOD_ID plus a path.
 */
package hu.tornetia.nvlblocks.fabric.setup;

import hu.tornetia.nvlblocks.fabric.components.modules.NVLModuleLogger;

import net.minecraft.class_2960;

public class NVLConfig {
    public static final String MOD_ID = "nvlblocks";
    public static final String TAB_NAME = "nvl_tools_tab";
    public static final NVLModuleLogger nvlLogger = new NVLModuleLogger();
    public static final int MSG_COLOR = 0xA3E1;
    public static final int TIP_COLOR = 0xD5F2B6;

    /**
     * Every call passes the same first argument, "nvlblocks", so only path varies between the
     * results.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
