/*
 * Sixteen named colors, each with a lowercase serialized name and an integer code 0 to 15 that
 * equals its position in COLORS. getFromInt maps a code back to a color, and getAllColors lists
 * the names in code order.
 */
package hu.tornetia.nvlblocks.neoforge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum NVLColors implements StringRepresentable {
    //0-WHITE, 1-LIGHT GRAY, 2-PINK, 3-ORANGE, 4-YELLOW, 5-LIME, 6-LIGHT BLUE, 7-MAGENTA,
    //8-BLACK, 9-GRAY, 10-RED, 11-BROWN, 12-GREEN, 13-CYAN, 14-BLUE, 15-PURPLE
    WHITE("white",0), LIGHT_GRAY("light_gray",1), PINK("pink",2), ORANGE("orange",3),
    YELLOW("yellow",4), LIME("lime",5), LIGHT_BLUE("light_blue",6), MAGENTA("magenta",7),
    BLACK("black",8), GRAY("gray",9), RED("red",10), BROWN("brown",11),
    GREEN("green",12), CYAN("cyan",13), BLUE("blue",14), PURPLE("purple",15);
    
    /**
     * The array order must match the codes because getFromInt indexes by code; for example code 10
     * gives COLORS[10], which is RED.
     */
    public final static NVLColors[] COLORS = {WHITE, LIGHT_GRAY, PINK, ORANGE, 
        YELLOW, LIME, LIGHT_BLUE, MAGENTA,
        BLACK, GRAY, RED, BROWN,
        GREEN, CYAN, BLUE, PURPLE};

    private final String name;
    public final int code;
    
    NVLColors(String n, int c) {
        this.name = n;
        this.code = c;
    }
    
    public @NotNull String getSerializedName() {
        return name;
    }
    
    public int getAsInt() {
        return this.code;
    }
    
    public static NVLColors getFromInt(int index) {
        // An out-of-range index such as -1 or 16 falls back to WHITE instead of throwing.
        return (index > -1 && index < NVLColors.COLORS.length) ? NVLColors.COLORS[index] : NVLColors.WHITE;
    }
    
    public static ArrayList<String> getAllColors() {
        ArrayList<String> r = new ArrayList<>();
        // The fixed bound 16 equals the length of COLORS, so a seventeenth color would be left out
        // of this list unless the bound changes.
        for (int i = 0; i < 16; i++) {
            r.add(NVLColors.COLORS[i].name);
        }
        return r;
    }
}
