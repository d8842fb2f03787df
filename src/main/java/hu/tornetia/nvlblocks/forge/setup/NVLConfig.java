/*
 * Shared constants: the mod's namespace, the tab name, a shared logger, a resource-location helper
 * and two colour values.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.components.modules.NVLModuleLogger;

import net.minecraft.resources.ResourceLocation;

public class NVLConfig
{
    public static final String MOD_ID = "nvlblocks";
    public static final String TAB_NAME = "nvl_tools_tab";

    public static final NVLModuleLogger nvlLogger = new NVLModuleLogger();
   
    /**
     * Scopes a path to the mod namespace, so GetRL("main") yields nvlblocks:main.
     */
    public static ResourceLocation GetRL(String p_path)
   {
      return ResourceLocation.fromNamespaceAndPath(MOD_ID, p_path);
   }

   public static final int MSG_COLOR = 0x00a3e1;
   public static final int TIP_COLOR = 0xd5f2b6;
}
