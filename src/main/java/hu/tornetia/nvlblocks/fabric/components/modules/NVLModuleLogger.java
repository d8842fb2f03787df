/*
 * Appends timestamped lines to one of two files, chosen by the string NVLHelperSide.GetSide()
 * returns: "C" goes to one file and any other value to the other. Each file is prepared lazily on
 * its first write and cached in a static field, so all instances share it. Because preparation
 * deletes the old file, the first write of a run wipes earlier contents. Every line reopens the
 * file in append mode and closes it again.
 */
package hu.tornetia.nvlblocks.fabric.components.modules;

import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperSide;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NVLModuleLogger
{
    private static File cfh;
    private static File sfh = null;
    private static final Boolean EnableLogging = true;


    /**
     * Writing through logLine means the separator and start time are what first trigger file
     * preparation.
     */
    public NVLModuleLogger()
    {
        // Indítási dátum
        String timeStamp = new SimpleDateFormat("yyyy.MM.dd, HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
        logLine("Logger","--------------------------------------------------------------------------------");
        logLine("Logger",timeStamp);
    }

    public void logLine(String module, String message)
    {
        if (EnableLogging)
        {
            String timeStamp = new SimpleDateFormat("yyyy.MM.dd, HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
            String part = NVLHelperSide.GetSide();
            // Any value other than "C" takes this branch; "S", for example, would produce
            // nvlblocks_S.txt.
            if (part.equals("C"))
            {
                if (cfh == null) cfh = NVLModuleFileHandler.prepareNVLLogFile("nvlblocks_" + part);
                feedIntoLog(cfh, "[" + timeStamp + "] " + module + ": " + message);
            }
            else
            {
                // The null check runs on each call, so prepareNVLLogFile, and with it the delete,
                // happens only once per static field.
                if (sfh == null) sfh = NVLModuleFileHandler.prepareNVLLogFile("nvlblocks_" + part);
                feedIntoLog(sfh, "[" + timeStamp + "] " + module + ": " +  message);
            }

        }
    }

    private void feedIntoLog(File lfh, String Message)
    {
        PrintWriter out  = null;
        try
        {
            out = new PrintWriter(new FileWriter(lfh,true));
            out.println(Message);
            out.close();
        }
        catch (IOException e)
        {
            // The line is dropped and the warning goes to the shared SLF4J logger instead.
            NVLModuleFileHandler.syslog.warn("NVLLogger: IO Exception:{}",String.valueOf(e));
        }
    }

}
