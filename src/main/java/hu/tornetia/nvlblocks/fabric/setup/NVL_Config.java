package hu.tornetia.nvlblocks.fabric.setup;

import hu.tornetia.nvlblocks.fabric.components.NVL_Logger;

import net.minecraft.class_2960;

public class NVL_Config {
    public static final String MOD_ID = "nvlblocks";
    public static final String TAB_NAME = "nvl_tools_tab";
    public static final NVL_Logger nvlLogger = new NVL_Logger();
    public static final int MSG_COLOR = 0xA3E1;
    public static final int TIP_COLOR = 0xD5F2B6;

    /**
     * Every id registered in these files is built here, so all of them share MOD_ID as their
     * namespace.
     */
    public static class_2960 GetRL(String path) {
        return class_2960.method_43902(MOD_ID, path);
    }
}
