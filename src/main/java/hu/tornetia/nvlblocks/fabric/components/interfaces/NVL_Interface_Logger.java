/*
 * Logging mix-in that passes each message to the shared config logger. The message is tagged with
 * the implementing class's simple name, or in the static form with an explicit module name.
 */
package hu.tornetia.nvlblocks.fabric.components.interfaces;

import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import net.minecraft.class_1937;

public interface NVL_Interface_Logger {
    default void logLine(String msg) {
        NVL_Config.nvlLogger.logLine(getClass().getSimpleName(), msg);
    }

    default void logSided(class_1937 world, String msg) {
        // The prefix is X when no world is given, otherwise C or S depending on the world's
        // field_9236 flag.
        String s = "X";
        if (world != null) {
            s = world.field_9236 ? "C" : "S";
        }
        logLine(s + ":" + msg);
    }

    static void logStatic(String Module, String Msg) {
        NVL_Config.nvlLogger.logLine(Module, Msg);
    }
}
