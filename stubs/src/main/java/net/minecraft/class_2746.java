// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.List;

/** BooleanProperty. */
public class class_2746 extends class_2769<Boolean> {
    private class_2746(String name) {
        super(name, List.of(false, true));
    }

    public static class_2746 method_11825(String name) { return new class_2746(name); }
}
