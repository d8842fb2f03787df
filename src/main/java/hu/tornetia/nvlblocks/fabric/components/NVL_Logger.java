/*
 * Writes timestamped lines to per-side text files under logs/NVL, separate from the slf4j logger.
 * The file for a side is deleted and recreated on the first write for that side in the process.
 * Every line after that is appended. Each instance writes a separator and the start time when it
 * is constructed.
 */
package hu.tornetia.nvlblocks.fabric.components;

import com.mojang.logging.LogUtils;

import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Side;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.slf4j.Logger;

public class NVL_Logger {
    /**
     * These are shared across all instances and created lazily, one for the client side ("C") and
     * one for any other side.
     */
    private static File cfh;    // Client File Handler
    private static File sfh=null;    // Server File Handler
    /**
     * When this is false, logLine writes nothing to the files.
     */
    private static final Boolean EnableLogging=true;

    /**
     * Prepare NVL Log file
     * @param Name Name of the file
     * @return File Handler
     */
    private static File prepareNVLLogFile(String Name) {
        String baseDir = NVL_Helper_Side.GetGameFolder() + '/';
        // When the game folder is ".", the base becomes an empty string, so paths stay relative:
        // "logs/NVL". Otherwise a folder such as "/game" gives "/game/logs/NVL".
        if(baseDir.equals("./")) { baseDir=""; }
        syslog.debug("Basedir: [{}]", baseDir);
        File fld = new File(baseDir + "logs/NVL");
        if(!fld.exists()) {
            // mkdir creates only the last level, so it returns false if logs does not exist yet.
            syslog.debug("MKDir:{}: {}",fld.getAbsolutePath(), fld.mkdir());
        }
        File fh = new File(baseDir + "logs/NVL/"+Name+".txt");
        if(fh.exists()) {
            // Deleting first means each run starts with an empty file instead of appending to the
            // last run.
            if(fh.delete()) {
                syslog.debug("Cleared previous");
            } else {
                syslog.warn("Could not clear previous");
            }
        }
        if(!fh.exists()) {
            try {
                syslog.debug("CreateFile {}: {}", fh.getAbsolutePath(), fh.createNewFile());
            } catch(IOException e) {
                syslog.warn("CreateFile exception: {}", String.valueOf(e));
            }
        }
        return fh;
    }
    /**
     * Only used inside methods, so its place after prepareNVLLogFile does not affect
     * initialization.
     */
    public static Logger syslog= LogUtils.getLogger();

    public NVL_Logger() {
        String timeStamp = new SimpleDateFormat("yyyy.MM.dd, HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
        logLine("Logger", "--------------------------------------------------------------------------------");
        logLine("Logger", timeStamp);
    }
    public void logLine(String module, String message) {
        if(EnableLogging) {
            String timeStamp = new SimpleDateFormat("yyyy.MM.dd, HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
            String part = NVL_Helper_Side.GetSide();
            // GetSide picks the file: "C" writes to nvlblocks_C.txt, and any other value writes
            // nvlblocks_<side>.txt through sfh.
            if (part.equals("C")) {
                if (cfh == null) {
                    cfh = prepareNVLLogFile("nvlblocks_" + part);
                }
                feedIntoLog(cfh, "[" + timeStamp + "] " + module + ": " + message);
            } else {
                if (sfh == null) {
                    sfh = prepareNVLLogFile("nvlblocks_" + part);
                }
                feedIntoLog(sfh, "[" + timeStamp + "] " + module + ": " + message);
            }
        }
    }

    /**
     * Feed Message into Log file
     * @param lfh File handler
     * @param Message Message String
     */
    private void feedIntoLog(File lfh, String Message) {
        try {
            // Opens in append mode, writes one line and closes, so each line is flushed at once.
            // An IOException only gets a warning on syslog.
            PrintWriter out = new PrintWriter(new FileWriter(lfh, true));
            out.println(Message);
            out.close();
        } catch(IOException e) {
            syslog.warn("NVLLogger: IO Exception:{}", String.valueOf(e));
        }
    }
}
