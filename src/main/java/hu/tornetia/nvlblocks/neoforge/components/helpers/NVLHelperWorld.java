package hu.tornetia.nvlblocks.neoforge.components.helpers;

import java.util.Locale;

import net.minecraft.world.level.Level;

public class NVLHelperWorld {
    /**
     * A null level gives "". The first letter is capitalised and the rest lowercased, so
     * "the_nether" gives "The_nether".
     */
    public static String GetDimensionName(Level level) {
        String r = "";
        if (level != null) {
            String n = level.dimension().location().getPath();
            r = n.substring(0, 1).toUpperCase(Locale.ROOT) + n.substring(1).toLowerCase(Locale.ROOT);
        }
        return r;
    }
}
