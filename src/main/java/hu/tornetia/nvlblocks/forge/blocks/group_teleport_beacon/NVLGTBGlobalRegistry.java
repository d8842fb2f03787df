/*
 * Keeps beacon registrations in one static list shared by the whole server. Each entry holds an
 * ID, a name, a position and a dimension, and the list is mirrored to a CSV file under the game
 * folder's config/NVL. Each change made through createEntry, updateEntry or removeEntry rewrites
 * the whole file, and loadData refills the list from it. CheckEntries reloads the list and drops
 * entries whose beacon is gone. Lookups scan the list in order and return the last match, so among
 * duplicates the most recently added entry wins.
 */
package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperSide;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;

public class NVLGTBGlobalRegistry implements NVLInterfaceLogger {
    private static final String FN = "GTB-Instances.csv";
    private static final ArrayList<NVLGTEntry> entries = new ArrayList<>();

    //Logger
    private static void logStatic( String msg ) {
        NVLConfig.nvlLogger.logLine( "NVLGTBGlobalRegistry", msg );
    }

    private static File getFile(){
        // The path is built from the game folder on every call, and a failed mkdir is logged
        // without stopping the caller.
        String folder = NVLHelperSide.GetGameFolder() + "/config/NVL";
        File fld = new File(folder);
        if( !fld.exists() ) {
            if(!fld.mkdir() ){
                logStatic( "Failed to create directory: " + folder);
            };
        }
        return new File( folder + "/" + FN );
    }

    /**
     * Matches both dimension and ID. Dim is the receiver of equals, so it must not be null.
     */
    private static NVLGTEntry getEntry(String ID, String Dim){
        NVLGTEntry r = null;
        for( NVLGTEntry e : entries ){
            if( Dim.equals( e.dimension ) &&  e.ID.equals( ID ) ){
                r = e;
            }
        }
        return r;
    }

    /**
     * Same scan as getEntry, but keyed by position through NVLHelperWorld.arePosMatch.
     */
    private static NVLGTEntry getEntryFromPos(BlockPos Pos, String Dim){
        NVLGTEntry r = null;
        for( NVLGTEntry e : entries ){
            if( Dim.equals( e.dimension ) &&  NVLHelperWorld.arePosMatch( e.pos, Pos ) ){
                r = e;
            }
        }
        return r;
    }

    /**
     * Deletes the old file, then writes one line per entry using getAsString. A failure is logged
     * and the in-memory list stays as it was.
     */
    private static void saveData(){
        File f = getFile();
        if( f.exists() ) {
            if (!f.delete()) {
                logStatic( "Failed to delete file: " + f.getName() );
            };
        }
        try {
            PrintWriter out = new PrintWriter( new FileWriter( f, StandardCharsets.UTF_8) );
            for( NVLGTEntry e : entries ){
                out.println( e.getAsString() );
            }
            out.close();
        }catch ( Exception e ){
            logStatic( "Exception on saving: " + e.getMessage() );
        }
    }

    /**
     * When no file exists the list is left untouched; otherwise it is cleared first, so the file's
     * contents replace what was in memory.
     */
    public static void loadData(){
        File f = getFile();
        if( f.exists() ) {
            entries.clear();

            try {
                //create BufferedReader to read csv file
                BufferedReader reader = new BufferedReader(new FileReader(f, StandardCharsets.UTF_8));
                String line;
                // read the file line by line
                while((line = reader.readLine()) != null)
                {
                    // Lines for which parseFromString returns null are skipped, so one bad line
                    // does not stop the rest.
                    NVLGTEntry e = NVLGTEntry.parseFromString( line );
                    if( e != null )
                    {
                        entries.add(e);
                    }
                }
                reader.close();
            }catch ( Exception e ){
                logStatic( "Exception on saving: " + e.getMessage() );
            }
        }
    }

    /**
     * Refuses a second entry with the same ID in the same dimension and only logs the attempt.
     */
    private static void createEntry(String ID, String groupName, BlockPos pos, String dim ){
        // Create new entry
        NVLGTEntry e = getEntry( ID, dim );
        if( e == null ){
            e = new NVLGTEntry( ID );
            // ';' becomes ':' so the stored name cannot contain ';'. For example, a;b is stored as
            // a:b, and a null name stays null.
            e.name = groupName == null ? null : groupName.replace( ';', ':');
            e.pos = pos;
            e.dimension = dim;
            entries.add( e );
            saveData();
        }else{
            logStatic( "Cannot create entry. ID exists: " + ID );
        }
    }

    /**
     * An empty name, null position or empty dimension keeps the old value. Lookup is by ID alone,
     * so the entry moves to newDim.
     */
    public static void updateEntry(String ID, String newName, BlockPos newPos, String newDim){
        // Try to update entry
        NVLGTEntry e = getEntryFromID( ID );
        // The lookup covers every dimension, so when the else branch runs, createEntry's ID and
        // dimension check cannot find a clash either.
        if( e != null ){
            if( !newName.isEmpty() ){
                e.name = newName.replace( ';', ':');
            }
            if( newPos != null ){
                e.pos = newPos;
            }
            if( !newDim.isEmpty() ){
                e.dimension = newDim;
            }
            // The file is rewritten even when every argument was empty and nothing changed.
            saveData();
        }else{
            // Create new one
            createEntry( ID, newName, newPos, newDim );
        }
    }

    /**
     * Removes up to two entries in Dimension: the one with this ID and the one at Pos. Example: a
     * beacon destroyed with an empty ID still clears whatever entry is recorded at its position.
     */
    public static void removeEntry( String ID, BlockPos Pos, String Dimension ){
        // Try to remove entry by both ID and position
        boolean changed = false;

        NVLGTEntry e = getEntry( ID, Dimension );
        if( e != null ){
            entries.remove( e );
            changed = true;
        }

        if( Pos != null ) {
            e = getEntryFromPos( Pos, Dimension );
            if (e != null) {
                entries.remove(e);
                changed = true;
            }
        }

        // The file is written once for both removals; if neither lookup matched, only a log line
        // is written.
        if( changed ){
            saveData();
        }else{
            logStatic( "removeEntry: Could not find entry with ID: " + ID + " or position: " + Pos + " in " + Dimension );
        }
    }

    public static NVLGTEntry getEntryFromID( String ID, String Dimension ){
        return getEntry( ID, Dimension );
    }

    /**
     * The card knows only the ID, so it takes the last entry with that ID in any dimension and
     * tells a wrong dimension from the entry's own.
     */
    public static NVLGTEntry getEntryFromID( String ID ){
        NVLGTEntry r = null;
        for( NVLGTEntry e : entries ){
            if( e.ID.equals( ID ) ){
                r = e;
            }
        }
        return r;
    }

    /**
     * Returns false when this dimension has no entry with this ID, or when the entry's position is
     * null or differs from pos.
     */
    public static boolean matchLocation( String ID, BlockPos pos, String dim ){
        boolean r = false;

        NVLGTEntry e = getEntry( ID, dim );
        if( e != null ){
            r = e.pos != null && e.pos.equals( pos ) && e.dimension.equals( dim );
        }

        return r;
    }

    /**
     * Reloads the file, then keeps only entries whose position holds a NVLGTBBlockEntity in a
     * dimension this server has.
     */
    public static void CheckEntries( MinecraftServer server ){
        // Reloads first, so the check runs on the file's contents, which replace memory whenever
        // the file exists.
        loadData();

        ArrayList<NVLGTEntry> newEntries = new ArrayList<>();

        // Check all entries
        logStatic( "Checking entries in dimensions:" );
        for( ServerLevel world : server.getAllLevels() ) { // List all available dimensions
            logStatic( "  " + NVLHelperWorld.GetDimensionName(world) );
        }

        for( NVLGTEntry e : entries ){
            if( e.pos != null ) {

                // If several levels share a name, the last one found is used.
                ServerLevel w = null;
                for( ServerLevel world : server.getAllLevels() ){
                    if( NVLHelperWorld.GetDimensionName(world).equals(e.dimension )){
                        w = world;
                    }
                }

                if( w != null ){
                    // Check if there's a block entity at its position
                    ChunkPos chunkPos = new ChunkPos( e.pos );
                    // With load set to true, the chunk is loaded or generated up to FULL status,
                    // so the block entity lookup below sees the saved block.
                    ChunkAccess chunk = w.getChunkSource().getChunk( chunkPos.x, chunkPos.z, ChunkStatus.FULL, true );

                    if( chunk != null ){
                        BlockEntity be = w.getBlockEntity(e.pos);
                        // Any NVLGTBBlockEntity keeps the entry; the entry's ID is not compared
                        // with that block entity's ID.
                        if( be instanceof NVLGTBBlockEntity ){
                            // It's OK. Keep entry
                            newEntries.add( e );
                        }else{
                            logStatic( "No BlockEntity found at " + e.pos.toShortString() + " in " + e.dimension + ". Removing." );
                        }

                    }else{
                        logStatic( "Could not load chunk for " + e.pos.toShortString() + " in " + e.dimension + ". Removing." );
                    }

                }else{
                    logStatic( "No world found under name " + e.dimension + ". Removing." );
                }
            }else{
                logStatic( "Position is null for entry " + e.name + "," + e.ID + " in " + e.dimension + ". Removing." );
            }
        }

        // Check if the entry list has changed
        if( entries.size() != newEntries.size() ){
            // Yes it did, we must save the new list to the file as well
            logStatic( "Saving changes" );
            entries.clear();
            entries.addAll( newEntries );
            saveData();
        }else{
            logStatic( "All entries were checked out and found valid!" );
        }
    }
}
