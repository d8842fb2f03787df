/*
 * Two beacon states, each with a serialized name and a light level: getLightLevel returns 0 for
 * INACTIVE and 10 for ACTIVE.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import net.minecraft.class_3542;

public enum GTB_States implements class_3542 {
    INACTIVE("inactive", 0),
    ACTIVE("active", 10);
    private final String name;
    private final int lightLevel;

    GTB_States(String n, int l) {
        this.name = n;
        this.lightLevel = l;
    }

    @Override
    public String method_15434() {
        return name;
    }

    public static int getLightLevel(GTB_States state) {
        return state.lightLevel;
    }
}
