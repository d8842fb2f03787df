/*
 * Prepares a fresh log file for each run under the game folder. It makes sure logs/NVL exists,
 * deletes any earlier file with the same name, then creates an empty one, reporting each step to
 * an SLF4J logger. Failures are logged, not thrown, so the returned File may not exist on disk.
 */
package hu.tornetia.nvlblocks.fabric.components.modules;

import com.mojang.logging.LogUtils;

import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperSide;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;

public class NVLModuleFileHandler
{

    /**
     * Also used by NVLModuleLogger to report write errors.
     */
    public static Logger syslog = LogUtils.getLogger();


    public static File prepareNVLLogFile(String Name)
    {
        String baseDir = NVLHelperSide.GetGameFolder() + "/";
        // When the game folder is ".", the prefix is dropped so paths stay relative, giving
        // "logs/NVL" instead of "./logs/NVL".
        if (baseDir.equals("./")) baseDir = "";
        syslog.debug("Basedir: [{}]",baseDir);

        // Logs/NVL mappa létrehozása/ellenőrzése
        boolean MKDLogs;
         File MKDLogs_Dir = new File(baseDir + "logs/NVL");
        if (!MKDLogs_Dir.exists())
        {
            // The mkdir result is only logged; nothing here stops on failure.
            MKDLogs = MKDLogs_Dir.mkdir();
            syslog.debug("MKDir:{}: {}", MKDLogs_Dir.getAbsolutePath(), MKDLogs);
        }



        // For Name "nvlblocks_C" this resolves to logs/NVL/nvlblocks_C.txt under the base
        // directory.
        File logFile = new File(baseDir + "logs/NVL/" + Name + ".txt");
        if (logFile.exists())
        {
            boolean Deleted = logFile.delete();
            if (Deleted)
                syslog.debug("Cleared previous");
            else
                syslog.warn("Could not clear previous");

        }
        // Checked again because the delete may have failed; in that case the old file is kept and
        // returned unchanged.
        if (!logFile.exists())
        {
            try
            {
                boolean created = logFile.createNewFile();
                syslog.debug("CreateFile {}: {}", logFile.getAbsolutePath(), created);
            }
            catch (IOException e)
            {
                syslog.warn("CreateFile exception: {}",String.valueOf(e));
            }
        }

        return logFile;
    }


}
