/*
 * Defines the two beacon states, each with the name returned by method_15434 and a light level
 * read by NVLGTBBlock's light function.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import net.minecraft.class_3542;

public enum NVLGTBStates implements class_3542 {
    INACTIVE("inactive", 0),
    ACTIVE("active", 10);

    private final String name;
    private final int lightLevel;

    NVLGTBStates(String n, int l) {
        this.name = n;
        this.lightLevel = l;
    }

    public String method_15434() {
        return this.name;
    }
    public static int getLightLevel(NVLGTBStates state) {
        return state.lightLevel;
    }
}
