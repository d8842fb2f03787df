/*
 * Holds one group teleport destination and packs it to and from a string of six ';'-separated
 * fields, with N in place of a missing position.
 */
package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import net.minecraft.core.BlockPos;

public class NVLGTEntry {
    public final String ID;
    public String name = "";
    public BlockPos pos = null;
    public String dimension = "";

    NVLGTEntry( String ID ){
        this.ID = ID;
    }

    public String getAsString(){
        // Example: ID a, name Home, pos (1, 64, -3) and dimension minecraft:overworld give
        // a;Home;1;64;-3;minecraft:overworld.
        return ID+";"+name+";"+(pos == null ? "N" : pos.getX()) +";"+(pos == null ? "N" : pos.getY()) +";"+(pos == null ? "N" : pos.getZ()) +";"+dimension;
    }

    public static NVLGTEntry parseFromString( String packed ){
        NVLGTEntry e = null;
        String[] parts = packed.split(";");
        // Any other field count returns null. When the x field is N, y and z are not read, and a
        // non-number field throws NumberFormatException.
        if( parts.length == 6 ){
            e = new NVLGTEntry(parts[0]);
            e.name = parts[1];
            if( !parts[2].equals("N") ) {
                int x = Integer.parseInt(parts[2]);
                int y = Integer.parseInt(parts[3]);
                int z = Integer.parseInt(parts[4]);
                e.pos = new BlockPos(x, y, z);
            }
            e.dimension = parts[5];
        }
        return e;
    }
}
