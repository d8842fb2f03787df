/*
 * One registry record, with an ID, a group name, an optional position and a dimension, written to
 * and read from a single semicolon-separated line.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon;

import net.minecraft.core.BlockPos;

public class NVLGTEntry {
    private static final String CSV_SPLITTER = ";";

    public final String ID;
    public String name = "";
    public BlockPos pos = null;
    public String dimension = "";

    NVLGTEntry(String ID) { this.ID = ID; }

    public String getAsString() {
        return ID + CSV_SPLITTER +
                name + CSV_SPLITTER +
                (pos == null ? "N" : pos.getX()) + CSV_SPLITTER +
                (pos == null ? "N" : pos.getY()) + CSV_SPLITTER +
                (pos == null ? "N" : pos.getZ()) + CSV_SPLITTER +
                dimension;
    }

    public static NVLGTEntry parseFromString(String packed) {
        NVLGTEntry e = null;
        // Limit -1 keeps trailing empty fields, so "a;b;N;N;N;" still gives six parts with an
        // empty dimension. Any other count returns null.
        String[] parts = packed.split(CSV_SPLITTER, -1);
        if (parts.length == 6) {
            e = new NVLGTEntry(parts[0]);

            e.name = parts[1];

            // "N" in the X field means no position, and Y and Z are then not read. Non-numeric
            // coordinates throw NumberFormatException.
            if (!parts[2].equals("N")) {
                int x, y, z;
                x = Integer.parseInt(parts[2]);
                y = Integer.parseInt(parts[3]);
                z = Integer.parseInt(parts[4]);

                e.pos = new BlockPos(x, y, z);
            }

            e.dimension = parts[5];
        }
        return e;
    }
}
