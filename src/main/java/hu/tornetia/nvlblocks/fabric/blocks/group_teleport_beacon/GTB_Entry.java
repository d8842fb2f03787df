/*
 * Holds one registry record (group ID, display name, optional position and dimension name) and
 * converts it to and from the semicolon-separated line stored in the registry file.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import net.minecraft.class_2338;

public class GTB_Entry {

    public final String ID;
    public String name = "";
    public class_2338 pos = null;
    public String dimension = "";

    GTB_Entry(String ID){
        this.ID = ID;
    }

    public String getAsString(){
        // E.g. ID "a", name "Home", position (1,64,-2), dimension "d" gives "a;Home;1;64;-2;d"; a
        // null position writes N in all three coordinate fields.
        return ID + ";" + name + ";" + (pos == null ? "N":pos.method_10263()) + ";" + (pos == null ? "N":pos.method_10264()) + ";" + (pos == null ? "N":pos.method_10260()) + ";" + dimension ;
    }

    public static GTB_Entry parseFromString(String packed){
        GTB_Entry e = null;
        String[] parts = packed.split(";");
        // split drops trailing empty strings, so a line with an empty dimension has five parts and
        // is rejected like any other count but six.
        if (parts.length == 6) {
            e = new GTB_Entry(parts[0]);
            e.name = parts[1];
            // Only the x field is tested for N, because getAsString writes N into all three fields
            // together.
            if (!parts[2].equals("N")){
                try {
                    int x = Integer.parseInt(parts[2]);
                    int y = Integer.parseInt(parts[3]);
                    int z = Integer.parseInt(parts[4]);
                    e.pos = new class_2338(x,y,z);
                } catch (NumberFormatException ex) {
                    // A single non-numeric coordinate rejects the whole line.
                    return null;
                }
            }
            e.dimension = parts[5];
        }
        return e;
    }

}
