package hu.tornetia.nvlblocks.common.modules;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * <p>
 * Handles log data into file. Uses unique modid and modname per object for
 * file structure. Logged data is prepended with extra information in
 * <tt>logLine</tt> method.
 *
 *
 */
public class NVLModuleLogger {

    private File gfh;
    private File cfh;
    private File sfh = null;

    private String MODID = "";
    private String MODName = "";

    private Boolean EnableLogging = true;

    /**
     * The three files are created eagerly in logs/NVL, relative to the working directory. Their
     * names do not depend on the modid, so every instance writes to the same files and MODID only
     * appears in the line prefix.
     */
    public NVLModuleLogger(String newMODID, String newMODName) {
        this.MODID = newMODID;
        this.MODName = newMODName;

        if (this.EnableLogging) {
            this.gfh = prepareLogFile("Logs");
            this.cfh = prepareLogFile("ClientLogs");
            this.sfh = prepareLogFile("ServerLogs");
        }
    }

    public String getModID() {
        return MODID;
    }

    public String getModName() {
        return MODName;
    }

    /**
     * Method to save information into file (either Logs.txt ClientLogs.txt or
     * ServerLogs.txt) after formatting the output a bit.
     *
     * @param module usually the class name
     * @param message the message to print.
     *
     */
    public void logLine(String module, String message) {
        if (this.EnableLogging) {
            String part = "C";
            // The side is read on every call, so one instance writes to whichever side file
            // matches the effective side at that moment.
            if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
                part = "S";
            }

            // The general file gets every line tagged C or S, while the side files get the message
            // without the tag. Without a general file the line goes to standard output instead.
            if (gfh != null) {
                feedIntoLog(gfh, "[" + MODID + "] " + part + " [" + module + "] " + message);
            } else {
                System.out.println(part + "[" + module + "] " + message);
            }

            if (sfh != null && part == "S") {
                feedIntoLog(sfh, "[" + MODID + "][" + module + "] " + message);
            }

            if (cfh != null && part == "C") {
                feedIntoLog(cfh, "[" + MODID + "][" + module + "] " + message);
            }
        }
    }

    private void feedIntoLog(File lfh, String Message) {
        try {
            // The file is opened in append mode and closed for every line. Nothing is buffered
            // between calls, and lines from earlier runs are kept.
            PrintWriter out = new PrintWriter(new FileWriter(lfh, true));
            out.println(Message);
            out.close();
        } catch (IOException e) {
            System.out.println("NVLCommon:IOException:" + e);
        }
    }

    private File prepareLogFile(String Name) {
        File fh = null;
        File fld = new File("logs/NVL");
        if (!fld.exists()) {
            System.out.println("NVLCommon: MKDir result: " + fld.mkdir());
        }
        // The file object is returned even if creating it failed. Later writes then only report
        // the IOException on standard output.
        fh = new File("logs/NVL/" + Name + ".txt");
        if (!fh.exists()) {
            try {
                System.out.println("NVLCommon:CreateFile result: " + fh.createNewFile());
            } catch (IOException e) {
                System.out.println("NVLCommon:CreateFile exception: " + e.toString());
            }
        }
        return fh;
    }
}
