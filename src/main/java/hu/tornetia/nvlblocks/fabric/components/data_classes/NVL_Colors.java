/*
 * Sixteen colours, each with a lower-case serialized name and a code equal to its index in COLORS,
 * so getFromInt turns a code back into its colour with an array lookup.
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * A class containing all possible colors
 */

public enum NVL_Colors
{

	WHITE ( "white", 0 ),
	LIGHT_GRAY ( "light_gray", 1 ),
	PINK ( "pink", 2 ),
	ORANGE ( "orange", 3 ),
	YELLOW ( "yellow", 4 ),
	LIME ( "lime", 5 ),
	LIGHT_BLUE ( "light_blue", 6 ),
	MAGENTA ( "magenta", 7 ),
	BLACK ( "black", 8 ),
	GRAY ( "gray", 9 ),
	RED ( "red", 10 ),
	BROWN ( "brown", 11 ),
	GREEN ( "green", 12 ),
	CYAN ( "cyan", 13 ),
	BLUE ( "blue", 14 ),
	PURPLE ( "purple", 15 );

	public static final NVL_Colors[] COLORS = {
			WHITE, LIGHT_GRAY, PINK, ORANGE,
			YELLOW, LIME, LIGHT_BLUE, MAGENTA,
			BLACK, GRAY, RED, BROWN,
			GREEN, CYAN, BLUE, PURPLE
	};

	private final String name;
	public final int code;

	NVL_Colors ( String n, int c )
	{
		name = n;
		code = c;
	}


	public @NotNull String getSerializedName ()
	{
		return name;
	}

	public int getAsInt (){
		return code;
	}

	public static NVL_Colors getFromInt ( int index )
	{
		// Codes outside 0 to 15 fall back to WHITE, e.g. 16 or -1 give WHITE instead of throwing.
		return index > - 1 && index < COLORS.length ? COLORS[ index ] : WHITE;
	}


	public static ArrayList < String > getAllColors (){
		ArrayList< String > r = new ArrayList<>();
		// The bound is the literal 16, not COLORS.length, so it lists every colour only while the
		// array holds exactly sixteen.
		for ( int i = 0; i < 16; i++ ) r.add ( COLORS[i].name );
		return r;
	}

}
