// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;

/** NbtList. */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public class_2487 method_10602(int index) {
        return get(index) instanceof class_2487 c ? c : new class_2487();
    }
}
