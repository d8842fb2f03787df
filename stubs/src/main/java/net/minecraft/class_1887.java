// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.function.Predicate;

/** Enchantment: here only which items it may go on. */
public final class class_1887 {
    private final Predicate<class_1792> acceptable;

    public class_1887(Predicate<class_1792> acceptable) {
        this.acceptable = acceptable;
    }

    public boolean method_8192(class_1799 stack) { return acceptable.test(stack.method_7909()); }
}
