/*
 * Maps sixteen named colors to the integer codes 0 to 15 and back. Each code equals the constant's
 * position in COLORS, so getFromInt can index that array directly.
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public enum NVLColors {
	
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
	 * Kept in code order: getFromInt(c.getAsInt()) returns c only while COLORS[i].code equals i,
	 * so reordering or adding constants means updating this array too.
	 */
	public static final NVLColors[] COLORS = new NVLColors[] {WHITE, LIGHT_GRAY, PINK, ORANGE, YELLOW, LIME, LIGHT_BLUE, MAGENTA, BLACK, GRAY, RED, BROWN, GREEN, CYAN, BLUE, PURPLE};
	
	private final String name;
	public final int code;
	
	NVLColors(String n, int c) {
		name = n;
		code = c;
	}
	
	@NotNull
    public String getSerializedName() {
        return this.name;
    }
	
	public int getAsInt() {
        return this.code;
    }
	
	/**
	 * Out-of-range indexes fall back to WHITE: getFromInt(10) gives RED, while getFromInt(16) and
	 * getFromInt(-1) both give WHITE.
	 */
	public static NVLColors getFromInt(int index) {
		NVLColors r = WHITE;
		if (index>-1 && index<COLORS.length) r=COLORS[index];
		
		return r;
	}
	
	public static ArrayList<String> getAllColors() {
		ArrayList<String> r = new ArrayList<>();
		
		// The fixed bound of 16 matches COLORS.length, so adding a color needs this bound changed
		// as well.
		for (int i=0;i<16;i++) {
			r.add(COLORS[i].name);
		}
		
		return r;
	}
}
