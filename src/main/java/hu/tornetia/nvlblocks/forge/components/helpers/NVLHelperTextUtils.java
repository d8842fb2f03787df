/*
 * Builds chat text components, either literal text or a translation key, optionally recolored,
 * with the nvlblocks key prefixes layered on top of the plain translatable builder.
 */
package hu.tornetia.nvlblocks.forge.components.helpers;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class NVLHelperTextUtils {
    //literal text colorized
    public static MutableComponent getTC(String Message, int Color) {
        MutableComponent t = Component.literal(Message);
        // The color is set on a copy of the component's current style, and that copy replaces the
        // old style, so other style attributes stay as they were.
        return t.setStyle(t.getStyle().withColor(Color));
    }

    // translatable text
    public static MutableComponent getLT(String Key) {
        return Component.translatable(Key);
    }

    // translatable text colorized
    public static MutableComponent getLTC(String Key, int Color) {
        MutableComponent t = getLT(Key);
        return t.setStyle(t.getStyle().withColor(Color));
    }

    //nvlblocks.Key translatable text
    public static MutableComponent getLTM(String Key) {
        return getLT("nvlblocks." + Key);
    }

    //nvlblocks.Key translatable text colorized
    public static MutableComponent getLTMC(String Key, int Color) {
        return getLTC("nvlblocks." + Key, Color);
    }

    //Type.nvlblocks.Message translatable text
    public static MutableComponent getLTT(String Type, String Message) {
        // For example, getLTT("block", "crusher") builds the key block.nvlblocks.crusher.
        return getLT(Type + ".nvlblocks." + Message);
    }

    //Type.nvlblocks.Message translatable text colorized
    public static MutableComponent getLTTC(String Type, String Message, int Color) {
        return getLTC(Type + ".nvlblocks." + Message, Color);
    }
}
