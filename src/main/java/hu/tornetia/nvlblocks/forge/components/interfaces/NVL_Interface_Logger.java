/*
 * Sends log lines to the shared logger held in NVL_Config, tagging each line with a module name.
 */
package hu.tornetia.nvlblocks.forge.components.interfaces;

import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

public interface NVL_Interface_Logger {
    /**
     * Uses the runtime class's simple name, so an implementing class logs under its own name.
     */
    default void logLine(String msg) {
        NVL_Config.nvlLogger.logLine(this.getClass().getSimpleName(), msg);
    }
    static void logStatic(String Module, String msg) {
        NVL_Config.nvlLogger.logLine(Module, msg);
    }
}
