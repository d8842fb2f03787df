/*
 * Loads comma-separated source,destination pairs from a text resource in the mod's assets config
 * folder and looks up destinations by source. The two lists are static, so every instance adds to
 * and reads the same mappings. The constructor loads only when given a non-empty name, and an
 * unmatched lookup returns an empty string.
 */
package hu.tornetia.nvlblocks.common.configs;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.common.modules.NVLModuleFileHandler;

import java.io.IOException;
import java.util.ArrayList;

public class NVLMappingsConfigFile implements NVLInterfaceLogger{
	public NVLMappingsConfigFile(String fileName)
	{
		if (!fileName.isEmpty())
			loadMappings(fileName);		
	}
	
	/**
	 * Parallel to destinations: the entry at index i maps to destinations at index i.
	 */
	public static ArrayList<String> sources = new ArrayList<String>();
	public static ArrayList<String> destinations = new ArrayList<String>();
	public void addMapping(String from, String to)
	{
		// The first mapping for a source wins; later duplicates are logged and dropped.
		if (!sources.contains(from)){
			sources.add(from);
			destinations.add(to);
		}else{
			logLine("addMapping: already exists: ["+from+"]");
		}
	}
	
	public int getMappingCount()
	{
		return sources.size();
	}
	
	public String getMapped(String from)
	{
		String r="";
		int idx = sources.indexOf(from);
		if (idx > -1)
			r=destinations.get(idx);
		return r;
	}
	
	public void loadMappings(String fileName)
	{
		try {
			String[] parts;
			ArrayList<String> lines=NVLModuleFileHandler.loadTextFile("/assets/"+NVLConfig.MODID.toLowerCase()+"/config/"+fileName);
			for (int i=0;i<lines.size();i++)
			{
				String line = lines.get(i);
				// Blank lines and lines starting with ";", "/" or "#" are skipped.
				if (!(line.isEmpty() ||
					  line.startsWith(";") ||
					  line.startsWith("/") ||
					  line.startsWith("#"))){
					parts=line.split(",");
					// Only lines with exactly two fields are used: "a,b" maps a to b, while
					// "a,b,c" or "a," is ignored.
					if (parts.length==2)
						this.addMapping(parts[0], parts[1]);
				}
			}
		} catch (IOException e) {
			logLine("loadMappings: exception "+e.getMessage());
		}
	}
}
