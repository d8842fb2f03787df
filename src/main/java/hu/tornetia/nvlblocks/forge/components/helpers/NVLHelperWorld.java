package hu.tornetia.nvlblocks.forge.components.helpers;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class NVLHelperWorld {
    /**
     * A null level gives "". Locale.ROOT keeps casing independent of the default locale, so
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

    public static boolean arePosMatch(BlockPos One, BlockPos Two) {
        // A null on either side gives false. Positions are compared by their asLong values.
        return One != null && Two != null && One.asLong() == Two.asLong();
    }
}
