/*
 * Stack helpers: SetHoverName sets the field_49631 component and returns the same stack. The Match
 * methods compare method_7909 alone, or also method_7947, ignoring components.
 */
package hu.tornetia.nvlblocks.fabric.components.helpers;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_9334;

public class NVLHelperItemStack {
    public static class_1799 SetHoverName(class_1799 stack, class_2561 text ) {
        stack.method_57379(class_9334.field_49631,text);
        return stack;
    }

    public static boolean Match(class_1799 one, class_1799 two) {
        return one.method_7909().equals(two.method_7909());
    }

    public static boolean MatchWithAmount(class_1799 one, class_1799 two) {
        return one.method_7909().equals(two.method_7909()) && (one.method_7947() == two.method_7947());
    }
}
