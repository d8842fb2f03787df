/*
 * Implementers log through the shared logger, tagged by their runtime class's simple name.
 */
package hu.tornetia.nvlblocks.forge.components.interfaces;

import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

public interface NVLInterfaceLogger {
    default void logLine(String msg) {
        NVLConfig.nvlLogger.logLine(this.getClass().getSimpleName(), msg);
    }
}
