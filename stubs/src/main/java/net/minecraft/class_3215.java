// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** ServerChunkManager: keeps the chunks forced to stay loaded. */
public class class_3215 {
    public final Set<class_1923> forced = new HashSet<>();

    public void method_12124(class_1923 pos, boolean forced) {
        if (forced) this.forced.add(pos);
        else this.forced.remove(pos);
    }
}
