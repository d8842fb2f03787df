/*
 * Item carrying an XP amount and an owner string in a data component, read and written through
 * static accessors. Its display name stays the base name while the component equals DEFAULT.
 * Otherwise it becomes a localized belongs_to prefix, then the owner (or a localized common label
 * when the owner is one fixed marker string), then the XP in brackets.
 */
package hu.tornetia.nvlblocks.fabric.items;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLItem;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;
import hu.tornetia.nvlblocks.fabric.setup.NVLDataComponentsRegistry;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class NVLItemXPToken extends NVLItem
{


    /**
     * Serialized with the field names "xp" and "owner"; the codec reads xp as a long.
     */
    public record NVLItemXPTokenProperties(long xp, String owner)
    {
        public static final Codec<NVLItemXPTokenProperties> CODEC = RecordCodecBuilder.create(builder -> builder.group(
                Codec.LONG.fieldOf("xp").forGetter(NVLItemXPTokenProperties::xp),
                Codec.STRING.fieldOf("owner").forGetter(NVLItemXPTokenProperties::owner)

                ).apply(builder, NVLItemXPTokenProperties::new)
        );

        /**
         * A stack whose component matches this on both fields keeps the base item name.
         */
        public static final NVLItemXPTokenProperties DEFAULT = new NVLItemXPTokenProperties(0, "");


    }

    public static NVLItemXPTokenProperties getProperties(class_1799 stack)
    {
        // Falls back to DEFAULT when the stack has no TOKEN_PROPERTIES component, so the name
        // logic always has fields to compare.
        return stack.method_57825(NVLDataComponentsRegistry.TOKEN_PROPERTIES, NVLItemXPTokenProperties.DEFAULT);
    }

    public static void setProperties(class_1799 stack, NVLItemXPTokenProperties properties)
    {
        stack.method_57379(NVLDataComponentsRegistry.TOKEN_PROPERTIES, properties);
    }

    @Override
    public class_2561 method_7864(class_1799 stack)
    {
        NVLItemXPTokenProperties props = getProperties(stack);
        // Record equality checks both fields, so a token with 0 XP and a non-empty owner, or with
        // XP and an empty owner, still gets the custom name.
        if (props.equals(NVLItemXPTokenProperties.DEFAULT))
        {
            return super.method_7864(stack);
        }
        else
        {
            // For example, owner "abc" with 250 XP renders as the belongs_to text followed by "abc
            // [250]"; the marker owner swaps in the xt.common text in place of the owner.
            return
                    NVLHelperTextUtils.getLTTC("item", "xt.belongs_to", NVLConfig.MSG_COLOR).
                            method_10852(
                                    ((props.owner.equals("$$$---COMMON---IG(=G8=GI=GI")) ?
                                        NVLHelperTextUtils.getLTT("item", "xt.common") :
                                            class_2561.method_43470(props.owner)
                                    ).method_10852(class_2561.method_43470(" [" + props.xp + "]"))
                            );
        }
    }

}
