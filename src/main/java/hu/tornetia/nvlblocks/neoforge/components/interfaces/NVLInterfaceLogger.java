/*
 * Lets an implementing class write to the shared mod log, tagged with its runtime class name.
 */
package hu.tornetia.nvlblocks.neoforge.components.interfaces;

import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

public interface NVLInterfaceLogger {
    
    default void logLine(String msg) {
        NVLConfig.nvlLogger.logLine(getClass().getSimpleName(), msg);
    }
}
