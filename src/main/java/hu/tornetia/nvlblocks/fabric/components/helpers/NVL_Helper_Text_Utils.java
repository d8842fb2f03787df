/*
 * Builds class_5250 text from a plain string or from a key, and can also set a colour on its
 * style.
 */
package hu.tornetia.nvlblocks.fabric.components.helpers;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class NVL_Helper_Text_Utils {
    public static class_5250 getT(String Message) {return class_2561.method_43470(Message);}
    /**
     * The colour is set on a copy of the component's current style, and that style is then applied
     * to the same component, which is returned.
     */
    public static class_5250 getTC(String text, int color){class_5250 t=class_2561.method_43470(text);return t.method_10862(t.method_10866().method_36139(color));}
    public static class_5250 getLT(String key) {return class_2561.method_43471(key);}
    public static class_5250 getLTC(String key, int color){class_5250 t=class_2561.method_43471(key);return t.method_10862(t.method_10866().method_36139(color));}
    /**
     * Adds the "nvlblocks." prefix, so the key "title" becomes "nvlblocks.title".
     */
    public static class_2561 getLTM(String key) {return getLT("nvlblocks." + key);}
    public static class_2561 getLTMC(String key, int color){return getLTC("nvlblocks." + key,color);}
    /**
     * Type comes before the mod segment, so Type "gui" with Message "start" gives
     * "gui.nvlblocks.start".
     */
    public static class_5250 getLTT(String Type, String Message) {return getLT(Type+".nvlblocks."+Message);}
    public static class_5250 getLTTC(String Type, String Message, int Color){return getLTC(Type+".nvlblocks."+Message,Color);}
}
