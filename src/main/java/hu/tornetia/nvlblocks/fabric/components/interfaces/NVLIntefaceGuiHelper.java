/*
 * Default helpers that draw a string aligned to x (ending at it, centred on it or starting at it),
 * plus a lookup of text keyed under "gui".
 */
package hu.tornetia.nvlblocks.fabric.components.interfaces;

import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;

import net.minecraft.class_327;
import net.minecraft.class_332;

public interface NVLIntefaceGuiHelper
{
    // draw text to right
    default void dtr(class_332 g, class_327 f, String t, int x, int y, int c)
    {
        // Subtracting the full measured width makes the string end at x: a width of 40 at x=100
        // draws from 60.
        int offs = f.method_1727(t);
        g.method_51433(f,t, x-offs,y,c,false);
    }
    default String getT(String n)
    {
        return NVLHelperTextUtils.getLTT("gui",n).getString();
    }

    // draw text to center
    default void dtc(class_332 g, class_327 f, String t, int x, int y, int c)
    {
        // Integer halving rounds down, so a width of 41 at x=100 starts at 80.
        g.method_51433(f,t, x-(f.method_1727(t)/2),y,c,false);
    }

    // draw text to left
    default void dtl(class_332 g, class_327 f, String t, int x, int y, int c)
    {
        g.method_51433(f,t, x,y,c,false);
    }
}
