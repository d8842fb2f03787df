/*
 * Writes timestamped lines to text files under logs/NVL, with one file for side "C" and one for
 * any other side. Each file is prepared on the first line written for its side, and any file left
 * from before is deleted at that point. The file handles are static, so every instance shares
 * them. Each line reopens its file in append mode, and IO errors become warnings on the slf4j
 * logger instead of being thrown.
 */
package hu.tornetia.nvlblocks.forge.components;

import com.mojang.logging.LogUtils;

import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_Side;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.slf4j.Logger;

public class NVL_Logger {

    /**
     * Client-side log file, null until the first line is logged with side "C".
     */
    private static File cfh;
    private static File sfh=null;
    private final static Boolean EnableLogging = true;
    public static Logger syslog = LogUtils.getLogger();

    /**
     * Sets up the log file logs/NVL/Name.txt, clearing any previous one.
     *
     * @param Name base name of the log file
     * @return File the log file
     */
    private static File prepareNVLLogFile(String Name) {
        String baseDir = NVL_Helper_Side.GetGameFolder() + "/";
        // When the game folder is ".", the paths become relative, so "logs/NVL" is used instead of
        // "./logs/NVL".
        if (baseDir.equals("./")) baseDir = "";
        syslog.debug("Basedir: [{}]", baseDir);
        File fld = new File(baseDir + "logs/NVL");
        if (!fld.exists()) {
            // The result of mkdir is only logged, not checked.
            syslog.debug("MKDir:{}: {}", fld.getAbsolutePath(), fld.mkdir());
        }
        File fh = new File(baseDir + "logs/NVL/" + Name + ".txt");
        if (fh.exists()) {
            if (fh.delete()) syslog.debug("Cleared previous");
            else syslog.warn("Could not clear previous");
        }
        // If the delete failed, the old file still exists and new lines append to its content.
        if (!fh.exists()) {
            try {
                syslog.debug("CreateFile {}: {}", fh.getAbsolutePath(), fh.createNewFile());
            } catch (IOException e) {
                syslog.warn("CreateFile exception: {}", String.valueOf(e));
            }
        }
        return fh;
    }

    /**
     * Writes a separator and the start time, which also prepares this side's file if it is not
     * ready yet.
     */
    public NVL_Logger() {
        String timeStamp = new SimpleDateFormat("yyyy.MM.dd, HH:mm:ss.SSS").format(
                Calendar.getInstance().getTime());
        logLine("Logger", "--------------------------------------------------------------------------------");
        logLine("Logger", timeStamp);
    }


    /**
     * Write to a log file.
     *
     * @param module  Which system will be writing
     * @param message Log string itself
     */
    public void logLine(String module, String message) {
        if (EnableLogging) {
            String timeStamp = new SimpleDateFormat("yyyy.MM.dd, HH:mm:ss.SSS").format(
                    Calendar.getInstance().getTime());
            String part = NVL_Helper_Side.GetSide();
            // Any side value other than "C" shares sfh, a file named nvlblocks_ followed by that
            // value.
            if (part.equals("C")) {
                if (cfh == null)
                    cfh = prepareNVLLogFile("nvlblocks_" + part);
                feedIntoLog(cfh, "[" + timeStamp + "] " + module + ": " + message);
            } else {
                if (sfh == null)
                    sfh = prepareNVLLogFile("nvlblocks_" + part);
                feedIntoLog(sfh, "[" + timeStamp + "] " + module + ": " + message);
            }
        }
    }


    private void feedIntoLog(File lfh, String Message) {
        try {
            // Append mode plus closing after each line means the file is never held open between
            // writes.
            PrintWriter out = new PrintWriter(new FileWriter(lfh, true));
            out.println(Message);
            out.close();
        } catch (IOException e) {
            syslog.warn("NVLLogger: IO Exception:{}", String.valueOf(e));
        }
    }

}
