/*
 * Collects per-index amounts from a scan. total sums only the free amounts of the added records.
 */
package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

public class NVLScanResult {
    public record indexData(int index, int amount,int freeAmount) {}

    public ArrayList<indexData> options = new ArrayList<>();
    public int total = 0;

    public void addRecord(indexData newPair) {
        options.add(newPair);
        // Only freeAmount counts, e.g. records (2,10,4) and (5,3,0) give total 4.
        total += newPair.freeAmount;
    }

    public String displayAsString() {
        ArrayList<String> lines = new ArrayList<>();
        for (indexData p : options) {
            lines.add("" + p.index + ":" + p.amount + ":" + p.freeAmount);
        }
        // Those two records print as "4->2:10:4,5:3:0".
        return "" + this.total + "->" + String.join(",", lines);
    }
}
