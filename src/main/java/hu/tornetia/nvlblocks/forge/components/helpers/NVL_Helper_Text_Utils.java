/*
 * Builds chat components from plain text or from translation keys, optionally with a color.
 */
package hu.tornetia.nvlblocks.forge.components.helpers;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class NVL_Helper_Text_Utils {
    public static MutableComponent getTC(String Message, int Color) {
        MutableComponent t = Component.m_237113_(Message);
        // The color is set by replacing the component's style with one derived from its current
        // style through m_178520_(Color).
        return t.m_6270_(t.m_7383_().m_178520_(Color));
    }

    public static MutableComponent getLT(String Key) {
        return Component.m_237115_(Key);
    }

    public static MutableComponent getLTC(String Key, int Color) {
        MutableComponent t = getLT(Key);
        return t.m_6270_(t.m_7383_().m_178520_(Color));
    }

    public static MutableComponent getLTM(String Key) {
        return getLT("nvlblocks."+Key);
    }

    public static MutableComponent getLTMC(String Key, int Color) {
        return getLTC("nvlblocks."+Key, Color);
    }

    public static MutableComponent getLTT(String Type, String Message) {
        // The key is composed as Type + ".nvlblocks." + Message, so ("block", "x") looks up
        // "block.nvlblocks.x". getLTM and getLTMC only prepend "nvlblocks.".
        return getLT(Type + ".nvlblocks." + Message);
    }

    public static MutableComponent getLTTC(String Type, String Message, int Color) {
        return getLTC(Type + ".nvlblocks." + Message, Color);
    }
}
