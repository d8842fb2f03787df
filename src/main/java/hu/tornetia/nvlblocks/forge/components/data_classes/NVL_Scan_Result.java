package hu.tornetia.nvlblocks.forge.components.data_classes;

import java.util.ArrayList;

/**
 * Collects index records, with addRecord keeping total as the running sum of their freeAmount
 * values, not of amount.
 */
public class NVL_Scan_Result {
     public ArrayList<indexData> options = new ArrayList<>();
     public int total = 0;

     public record indexData(int index, int amount, int freeAmount){}

     public void addRecord(indexData newPair){
          this.options.add(newPair);
          this.total += newPair.freeAmount;
     }

     public String displayAsString(){
          var lines = new ArrayList<String>();
          for (var p: this.options){
               lines.add(String.valueOf(p.index)+":"+p.amount+":"+p.freeAmount);
          }
          // Options (3,10,4) and (5,2,2) give "6->3:10:4,5:2:2"; with no options the result is
          // "0->".
          return total+"->"+String.join(",",lines);
     }
}
