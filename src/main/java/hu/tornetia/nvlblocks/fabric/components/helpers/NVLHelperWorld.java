/*
 * Server-world helpers: forceChunk passes the chunk position at pos and the add flag to
 * method_14178().method_12124, doing nothing if either argument is null. GetDimensionName gives a
 * display name, and getworldByName searches the server's worlds by comparing their
 * GetDimensionName output, so tgtName must use that capitalized form.
 */
package hu.tornetia.nvlblocks.fabric.components.helpers;

import java.util.Locale;
import java.util.Objects;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

@SuppressWarnings({"unused"})
public class NVLHelperWorld {
    public static void forceChunk(class_3218 tgt_world, class_2338 pos, boolean add) {
        if(tgt_world != null && pos != null) {
            var chunk = tgt_world.method_22350(pos);
            tgt_world.method_14178().method_12124(chunk.method_12004(),add);
        }
    }

    public static String GetDimensionName(class_1937 world) {
        var r = "";
        if(world != null) {
            var n = world.method_8597().comp_655().method_12832();
            // Example: "overworld" becomes "Overworld"; only the first character is upper-cased
            // and every other character is lowered.
            r = n.substring(0,1).toUpperCase(Locale.ROOT) + n.substring(1).toLowerCase(Locale.ROOT);
        }
        return r;
    }

    public static class_3218 getworldByName(class_1937 myworld, String tgtName) {
        class_3218 r = null;
        // Returns null when myworld is null or field_9236 is true, or when no world matches; if
        // several share the name, the last one found wins.
        if( myworld != null && !myworld.field_9236 ) {
            for (class_3218 t : Objects.requireNonNull(myworld.method_8503()).method_3738()) {
                if (NVLHelperWorld.GetDimensionName(t).equals(tgtName)) {
                    r = t;
                }
            }
        }
        return r;
    }
}
