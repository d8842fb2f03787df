/*
 * Collects per-index scan records of amount and free amount while keeping a running total of the
 * free amounts. For example, records (0,10,4) and (3,2,2) give total 6 and display as
 * "6->0:10:4,3:2:2".
 */
package hu.tornetia.nvlblocks.neoforge.components.data_classes;

import java.util.ArrayList;

public class NVLScanResult {
    public ArrayList<indexData> options = new ArrayList<>();
    public int total = 0;
    
    public record indexData(int index, int amount, int freeAmount) {
    }
        
    public void addRecord(indexData newPair) {
        options.add(newPair);
        // The total sums freeAmount only, never amount, and is kept only for records added here,
        // not ones put into options directly.
        total += newPair.freeAmount;
    }
    
    public String displayAsString() {
        ArrayList<String> lines = new ArrayList<>();
        for (indexData p : options) {
            lines.add(p.index + ":" + p.amount + ":" + p.freeAmount);
        }
        return total + "->" + String.join(",",lines);
    }
}
