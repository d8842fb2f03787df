/*
 * Keeps one in-memory list of group entries that is shared by every world and dimension and backed
 * by a semicolon-separated file under the game folder's config/NVL directory. The list is loaded
 * when the class is first used, and each change through updateEntry, createEntry or removePos
 * rewrites the whole file. Entries are found by ID with a linear scan. Block entities call
 * updateEntry when a group is assigned, removePos when a beacon is broken, and matchLocation to
 * check whether they still hold their group.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperSide;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.minecraft.class_2338;

public class NVLGTBGlobalRegistry implements NVLInterfaceLogger {
    private final static String FN = "GTB-Instances.csv";
    /**
     * Each entry stores its own dimension, because positions from different dimensions share this
     * list.
     */
    private final static ArrayList<NVLGTEntry> entries = new ArrayList<NVLGTEntry>();

    static {
        // Runs once, when the class is first touched, so the file is read before any lookup.
        NVLGTBGlobalRegistry.loadData();
        NVLGTBGlobalRegistry.logStatic("Load GTB data registry");
    }

    private static void logStatic(String msg) {
        NVLConfig.nvlLogger.logLine("NVLGTBGlobalRegistry",msg);
    }

    private static File getFile() {
        // mkdir only creates the last folder level; a failure is logged and the file path is still
        // returned.
        String folder = NVLHelperSide.GetGameFolder() + "/config/NVL";
        File fld = new File(folder);
        if (!fld.exists()) {
            if (!fld.mkdir()) NVLGTBGlobalRegistry.logStatic("Failed to create directory: " + folder);
        }
        return new File(folder + "/" + FN);
    }

    /**
     * Scans the whole list, so with duplicate IDs from a loaded file the last one wins; an unknown
     * ID returns null.
     */
    private static NVLGTEntry getEntry(String ID) {
        NVLGTEntry r = null;
        for (NVLGTEntry e : NVLGTBGlobalRegistry.entries) {
            if (e.ID.equals(ID)) r = e;
        }
        return r;
    }

    /**
     * Deletes the file and writes every entry as one line. Errors are only logged, so the
     * in-memory list stays authoritative even if the write fails.
     */
    private static void saveData() {
        File f = NVLGTBGlobalRegistry.getFile();
        if (f.exists() && !f.delete()) NVLGTBGlobalRegistry.logStatic("Failed to delete file: " + f.getName());
        try {
            PrintWriter out = new PrintWriter(new FileWriter(f, StandardCharsets.UTF_8));
            for (NVLGTEntry e : NVLGTBGlobalRegistry.entries) {
                out.println(e.getAsString());
            }
            out.close();
        }
        catch (Exception e) {
            NVLGTBGlobalRegistry.logStatic("Exception on saving: " + e.getMessage());
        }
    }

    /**
     * The list is only cleared when the file exists, so a missing file keeps the current entries.
     * Lines that parseFromString rejects are skipped, and an exception keeps the lines read up to
     * that point.
     */
    public static void loadData() {
        File f = NVLGTBGlobalRegistry.getFile();
        if (f.exists()) {
            NVLGTBGlobalRegistry.entries.clear();
            try (BufferedReader reader = new BufferedReader(new FileReader(f, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    NVLGTEntry e = NVLGTEntry.parseFromString(line);
                    if (e != null) NVLGTBGlobalRegistry.entries.add(e);
                }
            }
            catch (Exception e) {
                NVLGTBGlobalRegistry.logStatic("Exception on loading: " + e.getMessage());
            }
        }
    }

    /**
     * Uses the same name cleanup as updateEntry; an existing ID is only logged and left unchanged.
     */
    private static void createEntry(String ID, String groupName, class_2338 pos, String dim) {
        NVLGTEntry e = NVLGTBGlobalRegistry.getEntry(ID);
        if (e == null) {
            e = new NVLGTEntry(ID);
            e.name = groupName.replace(';',':').replaceAll("\\R", " ");
            e.pos = pos;
            e.dimension = dim;
            NVLGTBGlobalRegistry.entries.add(e);
            NVLGTBGlobalRegistry.saveData();
        }
        else {
            NVLGTBGlobalRegistry.logStatic("Cannot create entry. ID exists: " + ID);
        }
    }

    /**
     * An empty name, null position or empty dimension keeps the stored value. An unknown ID
     * creates a new entry. ';' becomes ':' because it is the file's field separator, and a line
     * break becomes a space.
     */
    public static void updateEntry(String ID, String newName, class_2338 newPos, String newDim) {
        NVLGTEntry e = NVLGTBGlobalRegistry.getEntry(ID);
        if (e != null) {
            if (!newName.isEmpty()) e.name = newName.replace(';',':').replaceAll("\\R", " ");
            if (newPos != null) e.pos = newPos;
            if (!newDim.isEmpty()) e.dimension = newDim;
            NVLGTBGlobalRegistry.saveData();
        }
        else {
            // A null position or an empty dimension is stored as given when the entry is created.
            NVLGTBGlobalRegistry.createEntry(ID,newName, newPos, newDim);
        }
    }

    /**
     * Keeps the ID and name, so the group can still be moved to another beacon through
     * setFromDevice.
     */
    public static void removePos(String ID) {
        NVLGTEntry e = NVLGTBGlobalRegistry.getEntry(ID);
        if (e != null) {
            e.pos = null;
            NVLGTBGlobalRegistry.saveData();
        }
        else {
            NVLGTBGlobalRegistry.logStatic("removePos: Could not find entry with ID: " + ID);
        }
    }

    public static NVLGTEntry getEntryFromID(String ID) {
        return NVLGTBGlobalRegistry.getEntry(ID);
    }

    /**
     * False for an unknown ID, a cleared position, another position or another dimension; all
     * three must match for true.
     */
    public static boolean matchLocation(String ID, class_2338 pos, String dim) {
        boolean r = false;
        NVLGTEntry e = NVLGTBGlobalRegistry.getEntry(ID);
        if (e != null) r = e.pos != null && e.pos.equals(pos) && e.dimension.equals(dim);
        return r;
    }
}
