/*
 * Keeps every GTB_Entry in a static list that is loaded from a CSV file under the game folder when
 * the class is first used, and is rewritten in full after each change. Lookups go by ID or by
 * position, each within a single dimension name. Beacons call updateEntry when they gain a group,
 * removeEntry when they are broken and matchLocation from their tick. CheckEntries is given the
 * server and drops records whose position no longer holds a GTB_BlockEntity.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Side;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_World;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Logger;
import hu.tornetia.nvlblocks.fabric.setup.NVL_Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3230;
import net.minecraft.server.MinecraftServer;

public class GTB_Global_Registry implements NVL_Interface_Logger {

    private static final String FN = "GTB-Instances.csv";

    private final static ArrayList<GTB_Entry> entries;

    static{
        // The list is filled from disk before any lookup can run.
        entries = new ArrayList<>();
        loadData();
        logStatic("Load GTB data registry");
    }

    private static void logStatic(String what){
        NVL_Config.nvlLogger.logLine("NVLGTBGlobalRegistry",what);
    }

    private static File getFile(){
        // mkdir creates only the last folder, so the config folder must already exist; a failure
        // is only logged.
        String folder = NVL_Helper_Side.GetGameFolder() + "/config/NVL";
        File fld = new File(folder);
        if (!fld.exists()) {
            if (!fld.mkdir()) {
                logStatic("Failed to create directory: " + folder);
            }
        }
        return new File(folder + "/" + FN);
    }

    /**
     * Scans the whole list and keeps the last match; String.matches treats ID as a regular
     * expression that must cover the entire stored ID.
     */
    private static GTB_Entry getEntry(String ID, String Dim){
        GTB_Entry r = null;
        for (GTB_Entry e : entries){
            if (Dim.equals(e.dimension)) {
                if (e.ID.matches(ID)) {
                    r = e;
                }
            }
        }
        return r;
    }

    /**
     * Same scan as getEntry, comparing positions through arePosMatch and keeping the last match.
     */
    private static GTB_Entry getEntryFromPos(class_2338 Pos, String Dim){
        GTB_Entry r = null;
        for (GTB_Entry e : entries){
            if (Dim.equals(e.dimension)) {
                if (NVL_Helper_World.arePosMatch(e.pos, Pos)) {
                    r = e;
                }
            }
        }
        return r;
    }

    /**
     * Deletes the old file and writes one line per entry; an exception is logged and the in-memory
     * list stays as it is.
     */
    private static void saveData(){
        File f = getFile();
        if (f.exists()){
            if(!f.delete()){
                logStatic("Failed to delete file: " + f.getName());
            }
        }
        try {
            PrintWriter out = new PrintWriter(new FileWriter(f, StandardCharsets.UTF_8));
            for (GTB_Entry e : entries){
                out.println(e.getAsString());
            }
            out.close();
        }catch (Exception e){
            logStatic("Exception on saving: " + e.getMessage());
        }
    }

    /**
     * The list is cleared only when the file exists, so a missing file keeps the current contents,
     * and lines that fail to parse are skipped.
     */
    public static void loadData(){
        File f = getFile();
        if (f.exists()){
            entries.clear();
            try (BufferedReader reader = new BufferedReader(new FileReader(f, StandardCharsets.UTF_8))) {
                String line;
                while((line = reader.readLine()) != null) {
                    GTB_Entry e = GTB_Entry.parseFromString(line);
                    if (e != null) {
                        entries.add(e);
                    }
                }
            }catch (Exception e){
                logStatic("Exception on saving: " + e.getMessage());
            }
        }
    }

    private static void createEntry(String ID, String groupName, class_2338 pos, String dim){
        GTB_Entry e = getEntry(ID,dim);
        if (e == null){
            e = new GTB_Entry(ID);
            // Semicolons become colons and line breaks become spaces, so the entry stays one
            // six-field line, e.g. "A;B" is stored as "A:B".
            e.name = groupName.replace(';', ':').replaceAll("\\R", " ");
            e.pos = pos;
            e.dimension = dim;
            entries.add(e);
            saveData();
        } else{
            logStatic("Cannot create entry. ID exists: " + ID);
        }
    }

    /**
     * An empty newName, a null newPos or an empty newDim keeps the old value; with no record for
     * ID in newDim, a new one is created from the given values.
     */
    public static void updateEntry(String ID, String newName, class_2338 newPos, String newDim){
        GTB_Entry e = getEntry(ID,newDim);
        if (e != null){
            if (!newName.isEmpty()) {
                e.name = newName.replace(';', ':').replaceAll("\\R", " ");
            }
            if (newPos != null) {
                e.pos = newPos;
            }
            if (!newDim.isEmpty()) {
                e.dimension = newDim;
            }
            saveData();
        } else {
            createEntry(ID, newName, newPos, newDim);
        }
    }

    /**
     * Can remove two different records, one found by ID and another found at Pos, then saves once;
     * logs when neither is found.
     */
    public static void removeEntry(String ID, class_2338 Pos, String Dimension){
        boolean changed = false;
        // remove the entry with this ID
        GTB_Entry e = getEntry(ID,Dimension);
        if (e != null){
            entries.remove(e);
            changed = true;
        }

        // remove the entry at this position
        if (Pos != null) {
            e = getEntryFromPos(Pos, Dimension);
            if (e != null) {
                entries.remove(e);
                changed = true;
            }
        }
        if (changed){
            saveData();
        } else {
            logStatic("removeEntry: Could not find entry with ID: " + ID + " or position: " + Pos + " in " + Dimension);
        }
    }

    public static GTB_Entry getEntryFromID(String ID, String Dimension){
        return getEntry(ID, Dimension);
    }

    /**
     * Returns false when no record for ID exists in dim; otherwise the position must equal pos.
     */
    public static boolean matchLocation(String ID, class_2338 pos, String dim){
        boolean r = false;
        GTB_Entry e = getEntry(ID, dim);
        if (e != null){
            r = e.pos.equals(pos) && e.dimension.equals(dim);
        }
        return r;
    }

    public static void CheckEntries(MinecraftServer server){
        // Entries are copied here only when they pass every check, so the list can only shrink.
        ArrayList<GTB_Entry> newEntries = new ArrayList<>();
        logStatic("Checking entries in dimensions:");

        for (class_3218 world : server.method_3738()) {
            logStatic("  " + NVL_Helper_World.GetDimensionName(world));
        }

        for (GTB_Entry e : entries){
            if (e.pos != null) {
                class_3218 w = null;
                // When several worlds share the name, the last one is used.
                for (class_3218 world : server.method_3738()) {
                    if (NVL_Helper_World.GetDimensionName(world).equals(e.dimension)) {
                        w = world;
                    }
                }
                if (w != null) {
                    // force-load the chunk so the block entity can be looked up
                    class_1923 chunkPos = new class_1923(e.pos);
                    // Adds a field_14032 ticket of level 3 and then calls method_8497 so that
                    // method_8321 can see the block entity in that chunk.
                    w.method_14178().method_17297(class_3230.field_14032, chunkPos, 3, chunkPos);
                    w.method_8497(chunkPos.field_9181, chunkPos.field_9180);

                    class_2586 be = w.method_8321(e.pos);
                    if (be instanceof GTB_BlockEntity) {
                        newEntries.add(e);
                    }else {
                        logStatic("No BlockEntity found ad " + e.pos.method_23854() + " in " + e.dimension + ". Removing.");
                    }
                    // Removes the ticket with the same arguments so the chunk is not held
                    // afterwards.
                    w.method_14178().method_17300(class_3230.field_14032, chunkPos, 3, chunkPos);
                } else {
                    logStatic("No world found under name " + e.dimension + ". Removing.");
                }
            } else {
                logStatic("Position is null for entry " + e.name + "," + e.ID + " in " + e.dimension + ". Removing.");
            }
        }
        // Because newEntries only drops records, a size difference means something was removed,
        // and only then is the file rewritten.
        if (entries.size() != newEntries.size()){
            logStatic("Saving changes");
            entries.clear();
            entries.addAll(newEntries);
            saveData();
        }else{
            logStatic("All entries were checked out and found valid!");
        }
    }


}
