package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum NVLGTBStates implements StringRepresentable {
    /**
     * The string is returned by getSerializedName. The int is returned by getLightLevel: 0 when inactive, 10
     * when active.
     */
    INACTIVE("inactive",0), ACTIVE("active",10);

    private final String name;
    private final int lightLevel;

    private NVLGTBStates(String stateName,int level){
        this.name=stateName;
        this.lightLevel = level;
    }

    @Override
    public @NotNull String getSerializedName() {
        return name;
    }

    public static int getLightLevel(NVLGTBStates state){
        return state.lightLevel;
    }
}
