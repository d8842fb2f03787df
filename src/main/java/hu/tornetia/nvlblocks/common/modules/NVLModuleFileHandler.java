package hu.tornetia.nvlblocks.common.modules;

import hu.tornetia.nvlblocks.common.NVLBaseClass;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;

import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * File-handler services. Contains methods for file operations.
 * 
 */
public class NVLModuleFileHandler extends NVLBaseClass {
	
	/**
	 * Creates a directory in the world-folder, where items can store their data
	 * @return String folder-location
	 */
	public static String createNVLFolder() {
		String r = "";
		// Creating "NVL" folder if not exists
		r = FMLCommonHandler.instance().getMinecraftServerInstance().func_71270_I() + "/NVL";
		// The path is the server's folder name plus /NVL. mkdirs creates every missing level of it,
		// and an existing folder is left untouched.
		File fld = FMLCommonHandler.instance().getMinecraftServerInstance().func_71209_f(r);
		if (!fld.exists())
			fld.mkdirs();
		
		return r;
	}
	
	/**
	 * Reads a text file from the classpath resources.
	 * @param fileName filename, location
	 * @return contents of file in a String-array
	 * @throws IOException
	 */
	public static ArrayList<String> loadTextFile(String fileName) throws IOException {
		ArrayList<String> r = new ArrayList<String>();
		
		// getting a stream from resources
		InputStream st = NVLModuleFileHandler.class.getResourceAsStream(fileName);
		// A missing resource yields an empty list rather than an exception.
		if (st != null) {
			InputStreamReader isReader = null;
			// getting a reader
			isReader = new InputStreamReader(st, "UTF-8");
			if (isReader != null) {
				// processing all lines
				String line;
				LineNumberReader reader = new LineNumberReader(isReader);
				// Lines are returned without line terminators, including empty lines, in file
				// order.
				while ((line = reader.readLine()) != null)
					r.add(line);
			}					
			st.close();
		}
		return r;
	}
}
