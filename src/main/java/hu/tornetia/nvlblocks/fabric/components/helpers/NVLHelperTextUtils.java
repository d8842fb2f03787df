/*
 * Builds class_5250 text from a string: the getT family passes it to class_2561.method_43470 and
 * the getLT family to method_43471. Variants ending in C set the style to the text's own
 * method_10866() with method_36139(color) applied. The M and T variants prefix the key before
 * calling getLT or getLTC.
 */
package hu.tornetia.nvlblocks.fabric.components.helpers;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

@SuppressWarnings("unused")
public class NVLHelperTextUtils {
    public static class_5250 getT(String Message) {
        return class_2561.method_43470(Message);
    }

    public static class_5250 getTC(String text,int color) {
        var t = class_2561.method_43470(text);
        return t.method_10862(t.method_10866().method_36139(color));
    }

    public static class_5250 getLT(String key) {
        return class_2561.method_43471(key);
    }

    public static class_5250 getLTC(String key, int color) {
        var t = class_2561.method_43471(key);
        return t.method_10862(t.method_10866().method_36139(color));
    }

    public static class_2561 getLTM(String key) {
        return getLT("nvlblocks." + key);
    }

    public static class_2561 getLTMC(String key, int color) {
        return getLTC("nvlblocks." + key,color);
    }

    /**
     * Example: getLTT("item", "foo") builds the key "item.nvlblocks.foo", while getLTM("foo")
     * builds "nvlblocks.foo".
     */
    public static class_5250 getLTT(String Type, String Message) {
        return getLT(Type + ".nvlblocks." + Message);
    }

    public static class_5250 getLTTC(String Type, String Message, int Color) {
        return getLTC(Type + ".nvlblocks." + Message,Color);
    }
}
