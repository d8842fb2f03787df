/*
 * Sixteen colors, each with a serialized name and an integer code. The code of each constant
 * equals its index in COLORS, so getFromInt(c.code) returns c.
 */
package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum NVLColors implements StringRepresentable {
    WHITE("white", 0),
    LIGHT_GRAY("light_gray", 1),
    PINK("pink", 2),
    ORANGE("orange", 3),
    YELLOW("yellow", 4),
    LIME("lime", 5),
    LIGHT_BLUE("light_blue", 6),
    MAGENTA("magenta", 7),
    BLACK("black", 8),
    GRAY("gray", 9),
    RED("red", 10),
    BROWN("brown", 11),
    GREEN("green", 12),
    CYAN("cyan", 13),
    BLUE("blue", 14),
    PURPLE("purple", 15);

    /**
     * Order matches the codes 0 to 15, which getFromInt relies on.
     */
    public static final NVLColors[] COLORS = {WHITE, LIGHT_GRAY, PINK, ORANGE, YELLOW, LIME, LIGHT_BLUE, MAGENTA, BLACK, GRAY, RED, BROWN, GREEN, CYAN, BLUE, PURPLE};

    private final String name;
    public final int code;

    NVLColors(String n, int c) {
        this.name = n;
        this.code = c;
    }

    @Override
    public @NotNull String getSerializedName() {
        return this.name;
    }

    public int getAsInt() {
        return this.code;
    }

    static public NVLColors getFromInt(int index) {
        // Any index outside 0..15 falls back to WHITE, e.g. -1 or 16 both give WHITE.
        return index > -1 && index < COLORS.length ? COLORS[index] : WHITE;
    }

    static public ArrayList<String> getAllColors() {
        ArrayList<String> r = new ArrayList<>();
        // The loop bound is fixed at 16, so it is tied to the length of COLORS.
        for (int i = 0; i < 16; i++) {
            r.add(COLORS[i].name);
        }
        return r;
    }
}
