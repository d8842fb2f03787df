/*
 * Routes log lines to the shared NVLConfig.nvlLogger, tagged with the implementing class's simple
 * name or, in the static form, an explicit module name.
 */
package hu.tornetia.nvlblocks.fabric.components.interfaces;

import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

public interface NVLInterfaceLogger {
    default void logLine(String Msg) {
        NVLConfig.nvlLogger.logLine(this.getClass().getSimpleName(), Msg);
    }

    static void logStatic(String Module, String Msg) {
        NVLConfig.nvlLogger.logLine(Module, Msg);
    }


}
