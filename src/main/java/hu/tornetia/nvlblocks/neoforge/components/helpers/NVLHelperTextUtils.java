/*
 * Builds chat text components, either literal or translatable and optionally tinted with an int
 * color, with shortcuts that put the mod's namespace into translation keys.
 */
package hu.tornetia.nvlblocks.neoforge.components.helpers;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class NVLHelperTextUtils {
    public static MutableComponent getTC(String Message, int Color) {
        MutableComponent t = Component.literal(Message);
        // withColor gives a new style with the color, and setStyle puts it on the same component
        // and returns that component.
        return t.setStyle(t.getStyle().withColor(Color));
    }

    public static MutableComponent getLT(String Key) {
        return Component.translatable(Key);
    }

    public static MutableComponent getLTC(String Key, int Color) {
        MutableComponent t = getLT(Key);
        return t.setStyle(t.getStyle().withColor(Color));
    }

    public static MutableComponent getLTM(String Key) {
        // For example, getLTM("gui.title") looks up the key nvlblocks.gui.title.
        return getLT("nvlblocks." + Key);
    }

    public static MutableComponent getLTMC(String Key, int Color) {
        return getLTC("nvlblocks." + Key, Color);
    }

    public static MutableComponent getLTT(String Type, String Message) {
        // Type comes first in the key, so getLTT("block", "x") looks up block.nvlblocks.x.
        return getLT(Type + ".nvlblocks." + Message);
    }

    public static MutableComponent getLTTC(String Type, String Message, int Color) {
        return getLTC(Type + ".nvlblocks." + Message, Color);
    }

}
