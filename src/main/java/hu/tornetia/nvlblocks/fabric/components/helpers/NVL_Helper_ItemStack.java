/*
 * Static helpers for class_1799 stacks.
 */
package hu.tornetia.nvlblocks.fabric.components.helpers;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class NVL_Helper_ItemStack {
    /**
     * Changes the given stack in place and returns that same stack, so the call can be chained.
     */
    public static class_1799 SetHoverName(class_1799 stack,class_2561 text){
        stack.method_7977(text);
        return stack;
    }
    public static boolean Match(class_1799 one,class_1799 two){return class_1799.method_7984(one,two);}

}
