/*
 * Appends timestamped lines to one of two log files, picking the file by the side string. Each
 * file is opened lazily on its first write through NVLModuleFileHandler, which wipes the old file,
 * so each side starts a fresh log per process.
 */
package hu.tornetia.nvlblocks.neoforge.components.modules;

import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperSide;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NVLModuleLogger {

    /**
     * Static, so every logger instance shares the same two files.
     */
    private static File cfh;                                // Client File Handler
    private static File sfh = null;                         // Server File Handler
    private static final Boolean EnableLogging = true;

    /**
     * Writes a separator and the start time; if this is the first write for a side, it also
     * triggers that file's reset.
     */
    public NVLModuleLogger() {
        String timeStamp = new SimpleDateFormat("yyyy.MM.dd, HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
        logLine("Logger", "--------------------------------------------------------------------------------");
        logLine("Logger", timeStamp);
    }

    public void logLine(String module, String message) {
        if (EnableLogging) {
            String timeStamp = new SimpleDateFormat("yyyy.MM.dd, HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
            String part = NVLHelperSide.GetSide();
            if (part.equals("CL")) {
                if (cfh == null) cfh = NVLModuleFileHandler.prepareNVLLogFile("nvlblocks_" + part);
                feedIntoLog(cfh, "[" + timeStamp + "] " + module + ": " + message);
            }
            else {
                // Any side other than "CL" shares sfh, whose file name is fixed by the side seen
                // on its first write.
                if (sfh==null) sfh = NVLModuleFileHandler.prepareNVLLogFile("nvlblocks_" + part);
                feedIntoLog(sfh, "[" + timeStamp + "] " + module + ": " + message);
            }
        }
    }

    /**
     * Reopens the file in append mode for every line and closes it at once, so each line is
     * flushed before the call returns.
     */
    private void feedIntoLog(File lfh, String Message) {
        PrintWriter out;
        try {
            out = new PrintWriter(new FileWriter(lfh, true));
            out.println(Message);
            out.close();
        }catch (IOException e) {
            NVLModuleFileHandler.syslog.warn("NVLLogger: IO Exception:{}", String.valueOf(e));
        }
    }

}
