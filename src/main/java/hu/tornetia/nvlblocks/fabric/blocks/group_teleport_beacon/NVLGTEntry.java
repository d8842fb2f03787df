/*
 * Holds one registry record and converts it to and from a file line of the form
 * ID;name;x;y;z;dimension, where a missing position is written as N in all three coordinate
 * fields. getAsString and parseFromString are inverses for lines with six non-empty fields.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import net.minecraft.class_2338;

public class NVLGTEntry {
    /**
     * The only final field; name, pos and dimension are changed in place by NVLGTBGlobalRegistry.
     */
    public final String ID;
    public String name = "";
    public class_2338 pos = null;
    public String dimension = "";

    NVLGTEntry(String ID) {
        this.ID = ID;
    }

    public String getAsString() {
        // Relies on the registry having replaced ';' and line breaks in the name, or the line
        // would not split back into six parts.
        return this.ID + ";" + this.name + ";" +
                (this.pos == null ? "N" : this.pos.method_10263()) + ";" +
                (this.pos == null ? "N" : this.pos.method_10264()) + ";" +
                (this.pos == null ? "N" : this.pos.method_10260()) + ";" +
                this.dimension;
    }

    public static NVLGTEntry parseFromString(String packed) {
        NVLGTEntry e = null;
        // split drops trailing empty strings, so an entry with an empty dimension, such as
        // "a;b;N;N;N;", gives five parts and is rejected.
        String[] parts = packed.split(";");
        // Any other field count gives null. Only the first coordinate is tested for "N"; other
        // non-numeric coordinates give null too.
        if (parts.length == 6) {
            e = new NVLGTEntry(parts[0]);
            e.name = parts[1];
            if (!parts[2].equals("N")) {
                try {
                    int x = Integer.parseInt(parts[2]);
                    int y = Integer.parseInt(parts[3]);
                    int z = Integer.parseInt(parts[4]);
                    e.pos = new class_2338(x,y,z);
                } catch (NumberFormatException ex) {
                    return null;
                }
            }
            e.dimension = parts[5];
        }

        return e;
    }
}
