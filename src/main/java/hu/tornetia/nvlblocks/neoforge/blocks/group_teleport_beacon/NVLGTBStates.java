/*
 * The two block-state values for the beacon; the serialized names "inactive" and "active" are what
 * the gtbstate property stores.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum NVLGTBStates implements StringRepresentable {
    INACTIVE("inactive"),
    ACTIVE("active")
    ;

    private final String name;

    NVLGTBStates(String n) {
        name = n;
    }

    @Override
    public @NotNull String getSerializedName() {
        return name;
    }
}
