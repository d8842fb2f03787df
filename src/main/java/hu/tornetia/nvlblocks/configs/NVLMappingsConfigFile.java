/*
 * Keeps a one-way map of strings as two parallel lists, filled from a comma-separated asset file.
 * Lookups return an empty string when a source has no mapping.
 */
package hu.tornetia.nvlblocks.configs;

import hu.tornetia.nvlblocks.common.NVLCommonFunctions;

import java.io.IOException;
import java.util.ArrayList;

public class NVLMappingsConfigFile {
    
    private NVLCommonFunctions logger = null;
    /**
     * Both lists are static, so every instance shares them and loading a second file merges into
     * the same mappings.
     */
    public static ArrayList<String> sources = new ArrayList();
    public static ArrayList<String> destinations = new ArrayList();
    
    public NVLMappingsConfigFile(NVLCommonFunctions common, String fileName) {
        this.logger = common;
        // An empty name builds the object without reading any file.
        if (!fileName.isEmpty()) this.loadMappings(fileName);
    }
    
    protected void logLine(String msg) {
        this.logger.logLine(this.getClass().getSimpleName(), msg);
    }
    
    /**
     * The first mapping for a source wins; later duplicates are logged and dropped, which keeps
     * both lists the same length and index-aligned.
     */
    public void addMapping(final String from, final String to) {
        if (!sources.contains(from)) {
            sources.add(from);
            destinations.add(to);
        } else {
            logLine("addMapping: already exists: ["+from+"]");
        }
    }
    
    public int getMappingCount() {
        return sources.size();
    }
    
    public String getMapped(final String from) {
        int idx;
        String r = "";
        idx = sources.indexOf(from);
        if (idx > -1) {
            r = destinations.get(idx);
        }
        return r;
    }
    
    public void loadMappings(final String fileName) {
        
        try {
            ArrayList<String> lines;
            String[] parts;
            String line;

            // With the mod id, a file name such as blocks.txt resolves to
            // /assets/nvlblocks/config/blocks.txt.
            lines = NVLCommonFunctions.loadTextFile("/assets/"+NVLConfig.MODID.toLowerCase()+"/config/"+fileName);
            for (int i=0;i < lines.size();i++) {
                line = lines.get(i);
                if (!line.isEmpty()) {
                    // Lines starting with ;, / or # are treated as comments.
                    if (!line.startsWith(";") && !line.startsWith("/") && !line.startsWith("#")) { 
                        parts = line.split(",");
                        // Only lines with exactly two parts count: "a,b" maps a to b, while
                        // "a,b,c" is skipped; parts are not trimmed.
                        if (parts.length == 2) {
                            addMapping(parts[0],parts[1]);
                        }
                    }
                }
            }
        } catch ( IOException e ) {
            // On a read failure the error is only logged, and any mappings added before it stay.
            logLine("loadMappings: exception "+e.getMessage());
        }
    }
    
}
