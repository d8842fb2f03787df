/*
 * Collects indexData entries and keeps total as the running sum of their freeAmount values.
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

public class NVLScanResult {
	
	public record indexData(int index, int amount, int freeAmount) {}
	
	public ArrayList<indexData> options = new ArrayList<>();
	public int total=0;
	
	public NVLScanResult() {}
	
	/**
	 * total grows only here, so entries added straight to options are not counted.
	 */
	public void addRecord(indexData newPair) { 
		options.add(newPair);
		total+=newPair.freeAmount;
	}
	
	/**
	 * For example, records (0,5,3) and (2,4,1) give "4->0:5:3,2:4:1".
	 */
	public String  displayAsString() {
		ArrayList<String> lines = new ArrayList<>();
		for (indexData p: options)
			lines.add(p.index+":"+p.amount+":"+p.freeAmount);
		
		return total+"->"+String.join(",", lines);
	}
}
