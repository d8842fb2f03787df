package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_Side;
import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_World;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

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

/**
 * Static in-memory list of beacons, mirrored to config/NVL/GTB-Instances.csv. Every change
 * rewrites the whole file.
 */
public class GTB_Global_Registry implements NVL_Interface_Logger {
    private static final String FN = "GTB-Instances.csv";
    private static final ArrayList<GTB_Entry> entries = new ArrayList<>();

    //Logger
    private static void logStatic( String msg ) {
        NVL_Config.nvlLogger.logLine( "NVLGTBGlobalRegistry", msg );
    }

    private static File getFile(){
        String folder = NVL_Helper_Side.GetGameFolder() + "/config/NVL";
        File fld = new File(folder);
        if( !fld.exists() ) {
            // mkdir creates only the last folder, so the config folder must already exist.
            if(!fld.mkdir() ){
                logStatic( "Failed to create directory: " + folder);
            };
        }
        return new File( folder + "/" + FN );
    }

    /**
     * Returns the last match in list order, or null when none.
     */
    private static GTB_Entry getEntry(String ID, String Dim){
        GTB_Entry r = null;
        for( GTB_Entry e : entries ){
            if( Dim.equals( e.dimension ) &&  e.ID.matches( ID ) ){
                r = e;
            }
        }
        return r;
    }

    private static GTB_Entry getEntryFromPos(BlockPos Pos, String Dim){
        GTB_Entry r = null;
        for( GTB_Entry e : entries ){
            if( Dim.equals( e.dimension ) &&  NVL_Helper_World.arePosMatch( e.pos, Pos ) ){
                r = e;
            }
        }
        return r;
    }

    /**
     * The old file is deleted before rewriting. If writing fails after that, the file can be
     * missing or partial while memory keeps all entries.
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
            for( GTB_Entry e : entries ){
                out.println( e.getAsString() );
            }
            out.close();
        }catch ( Exception e ){
            logStatic( "Exception on saving: " + e.getMessage() );
        }
    }

    public static void loadData(){
        File f = getFile();
        // When the file is absent, entries already in memory are kept. Otherwise they are
        // replaced. Lines that do not parse into six fields are skipped.
        if( f.exists() ) {
            entries.clear();

            try {
                //create BufferedReader to read csv file
                BufferedReader bufferedreader = new BufferedReader(new FileReader(f, StandardCharsets.UTF_8));
                String s1;
                // read the file line by line
                while((s1 = bufferedreader.readLine()) != null)
                {
                    GTB_Entry e = GTB_Entry.parseFromString( s1 );
                    if( e != null )
                    {
                        entries.add(e);
                    }
                }
                bufferedreader.close();
            }catch ( Exception e ){
                logStatic( "Exception on saving: " + e.getMessage() );
            }
        }
    }

    private static void createEntry(String ID, String groupName, BlockPos pos, String dim ){
        // Create new entry
        GTB_Entry e = getEntry( ID, dim );
        // A duplicate ID in the same dimension is refused and only logged.
        if( e == null ){
            e = new GTB_Entry( ID );
            // ';' becomes ':' so the six-field line format stays parseable.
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
     * An empty name, null position or empty dimension keeps the old value. Lookup uses newDim, so
     * the same ID in another dimension creates a separate entry.
     */
    public static void updateEntry(String ID, String newName, BlockPos newPos, String newDim){
        // Try to update entry
        GTB_Entry e = getEntry( ID, newDim );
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
            saveData();
        }else{
            // Create new one
            createEntry( ID, newName, newPos, newDim );
        }
    }

    /**
     * Can remove two different records: one matching the ID and one matching the position. The
     * file is saved once at the end.
     */
    public static void removeEntry( String ID, BlockPos Pos, String Dimension ){
        // Try to remove entry by both ID and position
        boolean changed = false;

        GTB_Entry e = getEntry( ID, Dimension );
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

        if( changed ){
            saveData();
        }else{
            logStatic( "removeEntry: Could not find entry with ID: " + ID + " or position: " + Pos + " in " + Dimension );
        }
    }

    public static GTB_Entry getEntryFromID( String ID, String Dimension ){
        return getEntry( ID, Dimension );
    }

    /**
     * An unknown ID gives false.
     */
    public static boolean matchLocation( String ID, BlockPos pos, String dim ){
        boolean r = false;

        GTB_Entry e = getEntry( ID, dim );
        if( e != null ){
            r = e.pos.equals( pos ) && e.dimension.equals( dim );
        }

        return r;
    }

    /**
     * Reloads the file, then keeps only entries whose position holds a GTB_BlockEntity in a
     * dimension this server has.
     */
    public static void CheckEntries( MinecraftServer server ){
        loadData();

        ArrayList<GTB_Entry> newEntries = new ArrayList<>();

        // Check all entries
        logStatic( "Checking entries in dimensions:" );
        for( ServerLevel world : server.m_129785_() ) { // List all available dimensions
            logStatic( "  " + NVL_Helper_World.GetDimensionName(world) );
        }

        for( GTB_Entry e : entries ){
            if( e.pos != null ) {

                ServerLevel w = null;
                for( ServerLevel world : server.m_129785_() ){
                    if( NVL_Helper_World.GetDimensionName(world).equals(e.dimension )){
                        w = world;
                    }
                }

                if( w != null ){
                    // Check if there's a block entity at its position
                    ChunkPos chunkPos = new ChunkPos( e.pos );
                    // The chunk is requested with loading allowed, so beacons in unloaded chunks
                    // are not dropped.
                    ChunkAccess chunk = w.m_7726_().m_7587_( chunkPos.f_45578_, chunkPos.f_45579_, ChunkStatus.f_62326_, true );

                    if( chunk != null ){
                        BlockEntity be = w.m_7702_(e.pos);
                        if( be instanceof GTB_BlockEntity ){
                            // It's OK. Keep entry
                            newEntries.add( e );
                        }else{
                            logStatic( "No BlockEntity found at " + e.pos.m_123344_() + " in " + e.dimension + ". Removing." );
                        }

                    }else{
                        logStatic( "Could not load chunk for " + e.pos.m_123344_() + " in " + e.dimension + ". Removing." );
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
