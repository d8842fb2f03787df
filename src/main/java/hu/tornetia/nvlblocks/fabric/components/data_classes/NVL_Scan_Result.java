/*
 * Gathers per-slot records of index, amount and free amount, and keeps total as the running sum of
 * the free amounts.
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

/**
 * Collects slot records and the sum of their free amounts
 */

public class NVL_Scan_Result
{
	public record indexData
	( int index, int amount, int freeAmount )
	{};

	public ArrayList < indexData > options = new ArrayList <> ();

	public int total=0;


	public void addRecord ( indexData newPair ){
		options.add( newPair );
		// Both fields are public, so total only matches options when every record is added through
		// this method.
		total += newPair.freeAmount;
	}

	public String displayAsString (){
		ArrayList< String > lines = new ArrayList<> ();

		for ( indexData p : options )
		{
			lines.add (
					p.index + ":"
							+ p.amount + ":"
							+ p.freeAmount
			);
		}

		// Output looks like "12->0:52:12" for one record at index 0 with amount 52 and 12 free.
		return total + "->" + String.join ( ",", lines );
	}

}
