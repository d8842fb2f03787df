/*
 * Stores source and result stacks in two lists kept aligned by index, so the nth source converts
 * to the nth result. Lookups by index or by item return a NVLItemStackPair built from copies,
 * while getSources and getResults hand out the live lists.
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

import net.minecraft.class_1799;

/**
 * Parallel lists of source stacks and the stacks they convert to
 */

public class NVL_ItemStack_Conversion_Array
{

	public static class  NVLItemStackPair
	{


		public class_1799 source;
		public class_1799 result;

		public NVLItemStackPair (
				class_1799 src,
				class_1799 dst
		)
		{
			// Copies, so changes to a pair never reach the stacks held in the lists.
			source = src.method_7972 ();
			result = dst.method_7972 ();
		}

		public String displayAsString (){
			return "Source: "+source.toString ()+", Result: "+result.toString ();
		}

	}


	public final ArrayList< class_1799 > SRC_LIST = new ArrayList<> (), DST_LIST = new ArrayList<> ();


	public NVL_ItemStack_Conversion_Array (){}

	/**
	 * Stores the given references, not copies; both lists grow together, which keeps their indices
	 * aligned.
	 */
	public void add ( class_1799 Source, class_1799 Result ){
			SRC_LIST.add ( Source );
			DST_LIST.add ( Result );
	}

	public boolean isEmpty(){
		return SRC_LIST.isEmpty ();
	}


	public int size(){
		return SRC_LIST.size ();
	}

	public NVLItemStackPair get( int index )
	{
		NVLItemStackPair r = null;

		// Out-of-range indices give null rather than throwing.
		if ( index > -1 && index < SRC_LIST.size () ) r = new NVLItemStackPair (
						SRC_LIST.get ( index ),
						DST_LIST.get ( index )
		);

		return r;
	}


	public ArrayList < class_1799 > getSources(){
		return SRC_LIST;
	}

	public ArrayList < class_1799 > getResults(){
		return DST_LIST;
	}


	public NVLItemStackPair findPair( class_1799 check ){

		NVLItemStackPair r = null;

		for ( int i = 0; i < SRC_LIST.size() && r == null; i++ ){
			// Only the item is compared, so counts and other stack data are ignored; the first
			// matching source wins, and null means no match.
			if ( SRC_LIST.get ( i ).method_7909 ().equals ( check.method_7909 () ) ){
				r = new NVLItemStackPair ( SRC_LIST.get ( i ), DST_LIST.get ( i ) );
			}
		}

		return r;
	}


}
