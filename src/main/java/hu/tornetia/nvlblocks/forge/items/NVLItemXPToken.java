/*
 * Defines a token item that stores an XP amount and an owner name in a data component, shown both
 * in its tooltip and as its highlight text when selected. An owner equal to
 * NVLXPTBlockEntity.COMMON is shown as a localised "common" label instead of the raw string. The
 * all-default record (0, "") counts as an empty token. This file only displays the values; they
 * are changed elsewhere through setProperties.
 */
package hu.tornetia.nvlblocks.forge.items;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import hu.tornetia.nvlblocks.forge.blocks.xp_vault.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.forge.components.base_classes.NVLItem;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;
import hu.tornetia.nvlblocks.forge.setup.NVLDataComponentRegistry;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

public class NVLItemXPToken extends NVLItem {


    public NVLItemXPToken() {
        // New stacks start as DEFAULT, that is, as empty tokens.
        super(new Properties()
                        .component(NVLDataComponentRegistry.TOKEN_PROPERTIES.get(),
                                NVLItemXPTokenProperties.DEFAULT)
        );
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext pContext, @NotNull List<Component> list, @NotNull TooltipFlag pTooltipFlag) {
        super.appendHoverText(stack, pContext, list, pTooltipFlag);
        if (stack.getItem() instanceof NVLItemXPToken){
            NVLItemXPTokenProperties props= getProperties(stack);
            // Emptiness is full record equality, so a token with owner "" and xp 5 is not DEFAULT
            // and shows the belongs-to text followed by an empty name and " [5]".
            list.add((props.equals(NVLItemXPTokenProperties.DEFAULT) ?
                        NVLHelperTextUtils.getLTTC("item","xt.empty",NVLConfig.MSG_COLOR)
                        : NVLHelperTextUtils.getLTTC("item","xt.belongs_to",NVLConfig.MSG_COLOR).append(
                                (props.owner.equals(NVLXPTBlockEntity.COMMON) ? NVLHelperTextUtils.getLTT("item","xt.common")
                                : Component.literal(props.owner)).append(Component.literal(" ["+props.xp+"]"))
                          )
                    )
            );
        }
    }

    /**
     * @param xp Xp value of the token
     * @param owner Owner of the token
     */
    public record NVLItemXPTokenProperties(long xp, String owner){
        /**
         * Saved form uses the keys "xp" and "owner", and both are required when decoding.
         */
        public static final Codec<NVLItemXPTokenProperties> CODEC=RecordCodecBuilder.create(builder->
                builder.group(Codec.LONG.fieldOf("xp").forGetter(NVLItemXPTokenProperties::xp),
                                Codec.STRING.fieldOf("owner").forGetter(NVLItemXPTokenProperties::owner)
                        )
                        .apply(builder,NVLItemXPTokenProperties::new)
        );

        /**
         * VAR_LONG uses a variable-length encoding, so small XP amounts take fewer bytes on the
         * wire than large ones.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf,NVLItemXPTokenProperties> NETWORK_CODEC= StreamCodec.composite(
                ByteBufCodecs.VAR_LONG,NVLItemXPTokenProperties::xp,
                ByteBufCodecs.STRING_UTF8, NVLItemXPTokenProperties::owner,
                NVLItemXPTokenProperties::new
        );

        public static final NVLItemXPTokenProperties DEFAULT= new NVLItemXPTokenProperties(0L,"");
    };

    public static NVLItemXPTokenProperties getProperties(ItemStack stack){
        return stack.getOrDefault(NVLDataComponentRegistry.TOKEN_PROPERTIES.get(),
                NVLItemXPTokenProperties.DEFAULT);
    }

    public static void setProperties(ItemStack stack, NVLItemXPTokenProperties properties){
        stack.set(NVLDataComponentRegistry.TOKEN_PROPERTIES.get(), properties);
    }

    @Override
    public Component getHighlightTip(ItemStack item, Component displayName) {
        NVLItemXPTokenProperties props=getProperties(item);
        // Empty tokens keep the base highlight name; others show the owner and amount, e.g. xp 150
        // with owner COMMON gives the belongs-to text, the common label and " [150]".
        if (props.equals(NVLItemXPTokenProperties.DEFAULT)){
            return super.getHighlightTip(item,displayName);
        } else {
        return NVLHelperTextUtils.getLTTC("item","xt.belongs_to",NVLConfig.MSG_COLOR).append(
                (props.owner.equals(NVLXPTBlockEntity.COMMON) ? NVLHelperTextUtils.getLTT("item","xt.common")
                        : Component.literal(props.owner)).append(Component.literal(" ["+props.xp+"]"))
                );
        }
    }
}
