package hu.tornetia.nvlblocks.forge.components.modules;

import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperSide;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NVLModuleLogger {
    /**
     * Client lines go to cfh. Both "S" and "D" lines go to sfh, and a process can only produce one
     * of those two because "D" covers a whole dedicated process. Both fields are static and shared
     * by all instances.
     */
    private static File cfh;
    private static File sfh = null;
    private final static Boolean EnableLogging  = true;

    /**
     * Writing this header prepares the log file for the constructing thread's side, which wipes
     * the previous run's file.
     */
    public NVLModuleLogger(){
        String timeStamp = new SimpleDateFormat("yyyy.MM.dd, HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
        String module = "Logger";
        String message = "--------------------------------------------------------------------------------";
        logLine(module, message);
        logLine(module, timeStamp);
    }

    /**
     * Goes to logs/NVL/nvlblocks_[side].txt, which is erased when first prepared.
     * @param module Name of the logging module
     * @param msg Message to log
     */
    public void logLine(String module, String msg) {
        if(EnableLogging){
            // A new SimpleDateFormat is built on every call, since that class is not safe to share
            // between threads.
            String timeStamp = new SimpleDateFormat("yyyy.MM.dd, HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
            String part = NVLHelperSide.GetSide();

            //Just lazily switch the important data.
            if (part.equals("C")) {
                // The file is prepared, and the old one wiped, on the first line logged from that
                // side.
                if (cfh == null) {
                    //File is null, create a new one.
                    cfh = NVLModuleFileHandler.prepareNVLLogFile("nvlblocks_" + part);
                }
                feedIntoLog(cfh, "[" + timeStamp + "] " + module + ": " + msg);
            } else {
                if (sfh == null) {
                    //File is null, create a new one.
                    sfh = NVLModuleFileHandler.prepareNVLLogFile("nvlblocks_"+part);
                }
                feedIntoLog(sfh, "[" + timeStamp + "] " + module + ": " + msg);
            }
        }
    }

    /**
     * Appends a line to the given log file.
     * @param lfh which file to write to
     * @param Message Message to log
     */
    private void feedIntoLog(File lfh, String Message){
        try {
            // The file is opened in append mode and closed after each line, so no handle stays
            // open between calls.
            PrintWriter out = new PrintWriter(new FileWriter(lfh, true));
            out.println(Message);
            out.close();
        } catch (IOException e) {
            NVLModuleFileHandler.syslog.warn("NVLLogger: IO Exception:" + e);
        }
    }
}
