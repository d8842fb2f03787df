package hu.tornetia.nvlblocks.common.modules;

import hu.tornetia.nvlblocks.common.configs.NVLConfig;

import java.io.IOException;
import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;

/**
 * Player services: chat lines and the mod's texts from its lang file.
 */
public class NVLModulePlayerHelper {

	private static HashMap<String, String> texts;

	public static void addChatMessage(EntityPlayer player, String message) {
		player.func_145747_a(new TextComponentString(message));
	}

	/**
	 * Text of a key in assets/<modid>/lang/en_us.lang ("key=text" lines); a key the file lacks
	 * comes back as it is.
	 */
	public static String getLocalText(String key) {
		if (texts == null) {
			HashMap<String, String> loaded = new HashMap<String, String>();
			try {
				for (String line : NVLModuleFileHandler.loadTextFile("/assets/" + NVLConfig.MODID + "/lang/en_us.lang")) {
					int eq = line.indexOf('=');
					if (eq > 0 && !line.startsWith("#"))
						loaded.put(line.substring(0, eq), line.substring(eq + 1));
				}
			} catch (IOException e) {
				System.out.println("NVLModulePlayerHelper:getLocalText exception: " + e);
			}
			texts = loaded;
		}
		return texts.getOrDefault(key, key);
	}
}
