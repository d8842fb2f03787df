/*
 * Defines an item that stores an XP amount and an owner name in a data component and shows both in
 * its tooltip and in its held-item highlight text. getProperties and setProperties are the read
 * and write path for that component. The nested record supplies the save codec, the network codec
 * and the DEFAULT value, which serves both as each new stack's starting component and as the test
 * for an empty token.
 */
package hu.tornetia.nvlblocks.neoforge.items;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLItem;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;
import hu.tornetia.nvlblocks.neoforge.setup.NVLDataComponentRegistry;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

public class NVLItemXPToken extends NVLItem{

    public NVLItemXPToken() {
        // Every new stack starts with DEFAULT attached, so a fresh token reads as empty until
        // setProperties stores something else.
        super(new Properties().component(NVLDataComponentRegistry.TOKEN_PROPERTIES.get(), NVLItemXPTokenProperties.DEFAULT));
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext pContext, @NotNull List<Component> list, @NotNull TooltipFlag pTooltipFlag) {
        super.appendHoverText(stack, pContext, list, pTooltipFlag);
        if (stack.getItem() instanceof NVLItemXPToken) {
            NVLItemXPTokenProperties props = getProperties(stack);
            // Adds one line: the empty message when the properties equal DEFAULT, otherwise the
            // belongs_to label, then the owner, then the xp in brackets. For example, xp 120 with
            // owner "abc" gives the label followed by "abc [120]". An owner equal to the fixed
            // marker string shows the localized common label in place of the raw owner text.
            list.add(
                    (props.equals(NVLItemXPTokenProperties.DEFAULT))
                            ? NVLHelperTextUtils.getLTTC("item", "xt.empty", NVLConfig.MSG_COLOR)
                            : NVLHelperTextUtils.getLTTC("item", "xt.belongs_to", NVLConfig.MSG_COLOR).append(
                            ((props.owner.equals("$$$---COMMON---IG(=G8=GI=GI")) ? NVLHelperTextUtils.getLTT("item", "xt.common") : Component.literal(props.owner)).append(
                                    Component.literal(" [" + props.xp + "]")
                            )));
        }
    }

    /**
     * Records compare by value, so every DEFAULT check compares both xp and owner.
     */
    public record NVLItemXPTokenProperties(long xp, String owner) {
        /**
         * Persistent form: "xp" and "owner" are the stored field keys, so renaming them changes
         * the saved format of existing stacks.
         */
        public static final Codec<NVLItemXPTokenProperties> CODEC = RecordCodecBuilder.create(
                builder -> builder.group(
                                Codec.LONG.fieldOf("xp").forGetter(NVLItemXPTokenProperties::xp),
                                Codec.STRING.fieldOf("owner").forGetter(NVLItemXPTokenProperties::owner))
                        .apply(builder, NVLItemXPTokenProperties::new));
        /**
         * Sync form writes xp as a variable-length long and then owner as UTF-8, and decodes them
         * in the same order into the record constructor.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, NVLItemXPTokenProperties> NETWORK_CODEC =StreamCodec.composite(
                ByteBufCodecs.VAR_LONG, NVLItemXPTokenProperties::xp,
                ByteBufCodecs.STRING_UTF8, NVLItemXPTokenProperties::owner,
                NVLItemXPTokenProperties::new);

        /**
         * Both fields must match for a stack to count as empty; a token with xp 0 but a different
         * owner still shows the owner line.
         */
        public static final NVLItemXPTokenProperties DEFAULT = new NVLItemXPTokenProperties(0L, "");
    }

    public static NVLItemXPTokenProperties getProperties(ItemStack stack) {
        // Falls back to DEFAULT when the component is absent, so callers get a value instead of
        // null.
        return stack.getOrDefault(NVLDataComponentRegistry.TOKEN_PROPERTIES.get(), NVLItemXPTokenProperties.DEFAULT);
    }

    public static void setProperties(ItemStack stack, NVLItemXPTokenProperties properties) {
        // Replaces the whole component; because the record is immutable, changing xp means
        // building a new record.
        stack.set(NVLDataComponentRegistry.TOKEN_PROPERTIES.get(), properties);
    }

    /**
     * Gives a filled token the same text as its tooltip line, while an empty token keeps the
     * parent's highlight text rather than showing the empty message.
     */
    @Override
    public @NotNull Component getHighlightTip(@NotNull ItemStack item, @NotNull Component displayName) {
        NVLItemXPTokenProperties props = getProperties(item);
        if (props.equals(NVLItemXPTokenProperties.DEFAULT)) return super.getHighlightTip(item, displayName);
        else return NVLHelperTextUtils.getLTTC("item", "xt.belongs_to", NVLConfig.MSG_COLOR).append(
                ((props.owner.equals("$$$---COMMON---IG(=G8=GI=GI")) ? NVLHelperTextUtils.getLTT("item", "xt.common") : Component.literal(props.owner)).append(
                        Component.literal(" [" + props.xp + "]")
                ));
    }
}
