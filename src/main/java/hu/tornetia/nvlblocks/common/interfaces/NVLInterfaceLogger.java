package hu.tornetia.nvlblocks.common.interfaces;

import hu.tornetia.nvlblocks.NVLBlocks;
import hu.tornetia.nvlblocks.common.modules.NVLModuleLogger;
import hu.tornetia.nvlblocks.common.modules.NVLModulePlayerHelper;

public interface NVLInterfaceLogger
{
    static NVLModuleLogger nvlLogger = NVLBlocks.nvlLogger;


    default void logLine(String msg)
    {
        // The field may hold null if it was read before the logger existed; then nothing is
        // logged.
        if (nvlLogger != null)
            nvlLogger.logLine(this.getClass().getSimpleName(), msg);
    }


    /**
     * Text of the lang key "<simple class name>.<key>", e.g. "NVLBlockSPTerminal.SetSpawn".
     */
    default String getLocalText(String key)
    {
        return NVLModulePlayerHelper.getLocalText(this.getClass().getSimpleName() + "." + key);
    }


    /**
     * Text of the lang key as given, shared by every class.
     */
    default String getLocalTextNoClass(String key)
    {
        return NVLModulePlayerHelper.getLocalText(key);
    }
}
