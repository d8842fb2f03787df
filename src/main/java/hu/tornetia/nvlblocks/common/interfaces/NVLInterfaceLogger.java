package hu.tornetia.NVLBlocks.common.interfaces;

import hu.tornetia.NVLBlocks.NVLBlocks;
import hu.tornetia.NVLBlocks.common.modules.NVLModuleLogger;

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
}
