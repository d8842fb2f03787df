package hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperSide;
import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.minecraft.core.BlockPos;

/**
 * All state is static. Entries are kept in memory and every change rewrites the whole CSV file.
 */
public class NVLGTBGlobalRegistry implements NVLInterfaceLogger {

    private static final String FN = "GTB-Instances.csv";

    private static final ArrayList<NVLGTEntry> entries = new ArrayList<>();

    private static void logStatic(String msg) {
        NVLConfig.nvlLogger.logLine("NVLGTBGlobalRegistry", msg);
    }

    /**
     * Returns the File for the data
     * @return GTB-Instances.csv
     */
    private static File getFile() {
        // A failure is logged, not thrown.
        String folder = NVLHelperSide.GetGameFolder() + "/config/NVL";

        File fld = new File(folder);

        if (!fld.exists()) {
            if (!fld.mkdirs()) logStatic("Failed to create directory: " + folder);
        }

        return new File(folder + "/" + FN);
    }

    /**
     * Finds an entry based on the ID
     * @param ID Destination ID
     * @return Entry if found, NULL if none
     */
    private static NVLGTEntry getEntry(String ID) {
        // If several entries match, the last one in the list wins.
        NVLGTEntry r = null;

        for (NVLGTEntry e : entries) {
            if (e.ID.equals(ID))
                r = e;
        }

        return r;
    }

    /**
     * Deletes the file and writes all entries again. Errors are only logged.
     */
    private static void saveData() {
        File f = getFile();

        if (f.exists()) {
            if (!f.delete()) logStatic("Failed to delete file: " + f.getName());
        }
        try {
            PrintWriter out = new PrintWriter(new FileWriter(f, StandardCharsets.UTF_8));

            for (NVLGTEntry e : entries) {
                out.println(e.getAsString());
            }

            out.close();
        } catch (Exception e) {
            logStatic("Exception on saving: " + e.getMessage());
        }
    }

    /**
     * The in-memory list is replaced only when the file exists. Lines that fail to parse are
     * skipped.
     */
    public static void loadData() {
        File f = getFile();

        if (f.exists()) {
            entries.clear();

            try (BufferedReader reader = new BufferedReader(new FileReader(f, StandardCharsets.UTF_8))) {
                NVLGTEntry e;

                String line;
                while ((line = reader.readLine()) != null) {
                    e = NVLGTEntry.parseFromString(line);

                    if (e != null)
                        entries.add(e);
                }
            } catch (Exception e) {
                logStatic("Exception on saving: " + e.getMessage());
            }
        }
    }

    private static void createEntry(String ID, String groupName, BlockPos pos, String dim) {
        NVLGTEntry e = getEntry(ID);

        if (e == null) {
            e = new NVLGTEntry(ID);

            // ';' is the CSV separator, so it is stored as ':' in names.
            e.name = groupName.replace(';', ':');
            e.pos = pos;
            e.dimension = dim;

            entries.add(e);

            saveData();
        } else {
            logStatic("Cannot create entry. ID exists: " + ID);
        }
    }

    /**
     * Updates an Entry, and creates a new one if it's missing
     * @param ID Destination ID
     * @param newName New name or empty to keep it
     * @param newPos New position or null to keep it
     * @param newDim New dimension, or empty to keep it
     */
    public static void updateEntry(String ID, String newName, BlockPos newPos, String newDim) {
        NVLGTEntry e = getEntry(ID);

        // An empty name, null position or empty dimension keeps the existing value.
        if (e != null) {
            if (!newName.isEmpty()) e.name = newName.replace(';', ':');
            if (newPos != null) e.pos = newPos;
            if (!newDim.isEmpty()) e.dimension = newDim;

            saveData();
        } else {
            // A new entry takes the values as given, including empty ones.
            createEntry(ID, newName, newPos, newDim);
        }
    }

    /**
     * Sets the position to NULL so it can be used again on the given ID
     * @param ID Destination ID
     */
    public static void removePos(String ID) {
        NVLGTEntry e = getEntry(ID);

        if (e != null) {
            // The ID and name are kept so the ID can be bound to a beacon again.
            e.pos = null;
            saveData();
        } else {
            logStatic("removePos: Could not find entry with ID: " + ID);
        }
    }

    /**
     * Retrieve the whole entry if ID is Matched
     * @param ID Destination ID
     * @return Entry if found, NULL if none
     */
    public static NVLGTEntry getEntryFromID(String ID) {

        return getEntry(ID);
    }

    /**
     * Check if the ID and Pos matches
     * @param ID Destination ID
     * @param pos Position to check
     * @param dim Dimension
     * @return Whether the Position matches
     */
    public static boolean matchLocation(String ID, BlockPos pos, String dim) {
        boolean r = false;
        NVLGTEntry e = getEntry(ID);

        if (e != null) {
            // False for an unknown ID or an entry with no position.
            r = e.pos != null && e.pos.equals(pos) && e.dimension.equals(dim);
        }

        return r;
    }
}
