/*
 * Maps sixteen named colors to fixed int codes 0 to 15, serves each color's serialized name
 * through m_7912_, and turns codes back into colors with a fallback.
 */
package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

/**
 *  This enumerable holds the color names and their int codes.<br/>
 *  Use the getAsInt() function to get the int code.<br/>
 *  For the serialized name, use this class as a StringRepresentable!
 */
public enum NVL_Colors implements StringRepresentable {
    WHITE  ("white",     0),
    LIGHT_GRAY ("light_gray", 1),
    PINK   ("pink",      2),
    ORANGE ("orange",    3),
    YELLOW ("yellow",    4),
    LIME   ("lime",      5),
    LIGHT_BLUE ("light_blue", 6),
    MAGENTA    ("magenta",    7),
    BLACK  ("black",     8),
    GRAY   ("gray",      9),
    RED    ("red",       10),
    BROWN  ("brown",     11),
    GREEN  ("green",     12),
    CYAN   ("cyan",      13),
    BLUE   ("blue",      14),
    PURPLE ("purple",    15);

    private final String name;
    public final int code;

    /**
     * Entries are listed in code order, so COLORS[c] is the color whose code is c, which
     * getFromInt relies on.
     */
    public static final NVL_Colors[] COLORS = {WHITE, LIGHT_GRAY, PINK, ORANGE, YELLOW, LIME, LIGHT_BLUE, MAGENTA, BLACK, GRAY, RED, BROWN, GREEN, CYAN, BLUE, PURPLE};

    private NVL_Colors(String SerialName, int value){
        name = SerialName;
        code = value;
    }

    @NotNull
    public String m_7912_() {
        return this.name;
    }

    public int getAsInt(){
        return this.code;
    }

    public static NVL_Colors getFromInt(int index){
        // Out-of-range codes fall back to WHITE: getFromInt(10) returns RED, while getFromInt(16)
        // or getFromInt(-1) returns WHITE.
        return (index>-1 && index < COLORS.length)?COLORS[index]:WHITE;
    }

    public static ArrayList<String> getAllColors(){
        var colors = new ArrayList<String>();
        // The bound of 16 equals the length of COLORS, so adding a color means changing both.
        for (int i=0 ; i<16 ; i++){
            colors.add(COLORS[i].name);
        }
        return colors;
    }

}
