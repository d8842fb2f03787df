/*
 * Prepares a per-session text log file under logs/NVL in the game folder. It makes sure the
 * directory exists, deletes any file left from an earlier run and creates an empty one, logging
 * each step to the standard logger.
 */
package hu.tornetia.nvlblocks.neoforge.components.modules;

import com.mojang.logging.LogUtils;

import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperSide;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;

public class NVLModuleFileHandler {
    
    /**
     * Shared with NVLModuleLogger, which reports its own write failures here.
     */
    public static Logger syslog = LogUtils.getLogger();

    public static File prepareNVLLogFile(String Name) {
        File fh;
        
        String baseDir = NVLHelperSide.GetGameFolder() + "/";
        if (baseDir.equals("./")) baseDir = "";                                     // running inside the game folder: use relative paths
        syslog.debug("Basedir: [{}]", baseDir);
        
        File fld = new File(baseDir + "logs/NVL");
        if (!fld.exists()) {                                                        
            // Its result is only logged.
            syslog.debug("MKDir:{}: {}", fld.getAbsolutePath(), fld.mkdirs());
        }                                                                           
                                                                    
        // Name becomes the file stem, so "nvlblocks_CL" gives logs/NVL/nvlblocks_CL.txt.
        fh = new File(baseDir + "logs/NVL/" + Name + ".txt");
        if (fh.exists()) {                                                          // start each session with a fresh log file
            if (fh.delete()) syslog.debug("Cleared previous");                      
            else syslog.warn("Could not clear previous");                            
        }
        // This is a second check rather than an else: if the delete failed, the file still exists,
        // creation is skipped and new lines are appended to the old contents.
        if (!fh.exists()) {                                                         
            try {                                                                   
                syslog.debug("CreateFile {}: {}", fh.getAbsolutePath(), fh.createNewFile());
            } catch (IOException e) {                                               
                syslog.warn("CreateFile exception: {}", String.valueOf(e));
            }                                                                       
        }
        // The File is returned even when creation failed, so callers get a path, not proof that
        // the file exists.
        return fh;
    }

}
