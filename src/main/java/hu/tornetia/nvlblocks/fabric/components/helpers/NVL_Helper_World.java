/*
 * Static helpers to force or release the chunk that holds a position, to build a dimension name
 * from a world, to look up a class_3218 by that name, and to compare two positions.
 */
package hu.tornetia.nvlblocks.fabric.components.helpers;

import java.util.Locale;
import java.util.Objects;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_3218;

public class NVL_Helper_World {
    public static void forceChunk(class_3218 tgt_world, class_2338 pos, boolean add){
        // Does nothing when the world or the position is null; otherwise it passes the chunk
        // position that holds pos, together with add, to method_12124.
        if(tgt_world!=null&&pos!=null){
            final class_2791 chunk=tgt_world.method_22350(pos);
            tgt_world.method_14178().method_12124(chunk.method_12004(),add);
        }
    }

    /**
     * Extracts the name of the Dimension
     * @param world {@link class_1937} to extract the name from
     * @return <code>String</code> containing the name of the dimension in a normalised format.
     */
    public static String GetDimensionName(class_1937 world){
        String r="";
        if(world!=null) {
            String n = world.method_8597().comp_655().method_12832();
            // Upper-cases the first letter and lower-cases the rest, so "the_nether" becomes
            // "The_nether".
            r = n.substring(0, 1).toUpperCase(Locale.ROOT) + n.substring(1).toLowerCase(Locale.ROOT);
        }
        return r;
    }
    public static class_3218 getworldByName(class_1937 myworld, String tgtName){
        class_3218 r=null;
        // Searches only when field_9236 is false; a null world or no match gives null, and if
        // several worlds match, the last one wins.
        if(myworld!=null&&!myworld.field_9236) {
            for (final class_3218 t : Objects.requireNonNull(myworld.method_8503()).method_3738())
                if (GetDimensionName(t).equals(tgtName))
                    r = t;
        }
        return r;
    }
    /**
     * Compares the packed long form of the two positions, and gives false if either one is null.
     */
    public static boolean arePosMatch(class_2338 One, class_2338 Two){return One != null && Two != null && One.method_10063() == Two.method_10063();}
}
