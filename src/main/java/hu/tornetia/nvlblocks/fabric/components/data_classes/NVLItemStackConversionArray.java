/*
 * Keeps sources and results in two parallel lists, where the entries at the same index form a
 * pair. add appends to both lists, and get and findPair build a new NVLItemStackPair from the two
 * stacks at the chosen index.
 */
package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

import net.minecraft.class_1799;

public class NVLItemStackConversionArray {
	
	public static class NVLItemStackPair {
		
		public class_1799 source;
		public class_1799 result;
		
		/**
		 * Stores the result of method_7972 on each stack, not the stacks passed in.
		 */
		public NVLItemStackPair(class_1799 src, class_1799 dst) {
			this.source = src.method_7972();
			this.result = dst.method_7972();
		}
		
		public String displayAsString() {
			return "Source: "+source.toString()+", Result: "+result.toString();
		}
	}

    /**
     * Entries pair by index, so SRC_LIST and DST_LIST must stay the same length; add is the only
     * method here that grows them.
     */
    public final ArrayList<class_1799> SRC_LIST = new ArrayList<>();
    public final ArrayList<class_1799> DST_LIST = new ArrayList<>();
    
    public NVLItemStackConversionArray() {}
    
    public void add(class_1799 Source, class_1799 Result) {
    	SRC_LIST.add(Source);
    	DST_LIST.add(Result);
    }
    
    public boolean isEmpty() {return SRC_LIST.isEmpty();}
    public int size() { return SRC_LIST.size(); }
    
    /**
     * Returns null for any index outside 0 to size()-1 instead of throwing.
     */
    public NVLItemStackPair get(int index) {
    	NVLItemStackPair r=null;
    	if (index>-1 && index<SRC_LIST.size()) {
    		r=new NVLItemStackPair(SRC_LIST.get(index), DST_LIST.get(index));
    	}
    	return r;
    }
    
    public ArrayList<class_1799> getSources() {return SRC_LIST;}
    public ArrayList<class_1799> getResults() {return DST_LIST;}
    
    /**
     * Compares only method_7909 of each stack. The first matching source wins, so later entries
     * with the same method_7909 are never returned, and the result is null when nothing matches.
     */
    public NVLItemStackPair findPair(class_1799 check) {
    	NVLItemStackPair r=null;
    	for(int i=0;i<SRC_LIST.size() && r==null;i++) {
    		if (SRC_LIST.get(i).method_7909().equals(check.method_7909())) r = new NVLItemStackPair(SRC_LIST.get(i),DST_LIST.get(i));
    	}
    	return r;
    }
}
