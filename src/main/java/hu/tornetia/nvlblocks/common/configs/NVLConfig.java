/*
 * Holds the mod's constant identifier, version and display name; the identifier also builds
 * resource paths.
 */
package hu.tornetia.nvlblocks.common.configs;

public class NVLConfig {
	public static final String MODID = "nvlblocks";
	public static final String VERSION = "1.12.2.2768.4";
	public static final String MODName = "NVL's Blocks";	
}
