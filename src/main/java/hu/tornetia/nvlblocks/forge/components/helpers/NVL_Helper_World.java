package hu.tornetia.nvlblocks.forge.components.helpers;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class NVL_Helper_World {
    /**
     * A null level gives "". Locale.ROOT keeps casing independent of the default locale, so
     * "the_nether" gives "The_nether".
     */
    public static String GetDimensionName(Level level) {
        String r = "";
        if (level != null) {
            String n = level.m_46472_().m_135782_().m_135815_();
            r = n.substring(0, 1).toUpperCase(Locale.ROOT) + n.substring(1).toLowerCase(Locale.ROOT);
        }
        return r;
    }

    public static boolean arePosMatch(BlockPos One, BlockPos Two) {
        // A null on either side gives false. Positions are compared by their m_121878_ values.
        return One != null && Two != null && One.m_121878_() == Two.m_121878_();
    }
}
