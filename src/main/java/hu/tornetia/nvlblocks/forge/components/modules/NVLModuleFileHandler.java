/*
 * Prepares an empty log file for a given name under the game folder's logs/NVL directory, creating
 * that directory if it is absent and deleting any earlier file of the same name first.
 */
package hu.tornetia.nvlblocks.forge.components.modules;

import com.mojang.logging.LogUtils;

import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperSide;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;

public class NVLModuleFileHandler {
    public static Logger syslog = LogUtils.getLogger();

    public static File prepareNVLLogFile(String Name){
        String Basedir = NVLHelperSide.GetGameFolder() + "/";
        // A game path of "." gives "./", which is dropped so the paths stay relative, such as
        // logs/NVL.
        if(Basedir.equals("./")){
            Basedir = "";
        }
        syslog.debug("Basedir: [" + Basedir + "]");
        File fld = new File(Basedir + "logs/NVL");
        if(!fld.exists()){
            syslog.debug("MKDir:" + fld.getAbsolutePath() + ": " + fld.mkdir());
        }
        File fh = new File(Basedir + "logs/NVL/" + Name + ".txt");

        if(fh.exists()){
            if(fh.delete()){
                syslog.debug("Cleared previous");
            }else{
                syslog.warn("Could not clear previous");
            }
        }
        // Also reached when the delete failed, and then the old file and its content are kept.
        if(!fh.exists()){
            try {
                syslog.debug("CreateFile " + fh.getAbsolutePath() + ": " + fh.createNewFile());
            } catch (IOException e) {
                syslog.warn("CreateFile exception: " + e);
            }
        }
        return fh;
    }
}
