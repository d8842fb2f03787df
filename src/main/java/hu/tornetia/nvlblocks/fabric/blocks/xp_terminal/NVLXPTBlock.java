/*
 * Places a block backed by NVLXPTBlockEntity and handles right-clicks on it. Holding an
 * NVLItemXPToken whose properties differ from DEFAULT adds the token's XP to its owner's entry in
 * that block entity, tells the player, and shrinks the held stack by one. Holding any other item
 * opens the block entity's screen instead. Nothing happens unless the world's field_9236 flag is
 * false and an NVLXPTBlockEntity sits at the position, and the same result value is returned in
 * every case.
 */
package hu.tornetia.nvlblocks.fabric.blocks.xp_terminal;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockWithEntity;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.items.NVLItemXPToken;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class NVLXPTBlock extends NVLBlockWithEntity {
    public NVLXPTBlock() {

        super(class_4970.class_2251.method_9630(class_2246.field_10085).method_22488());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new NVLXPTBlockEntity(pos, state);
    }


    @Override
    protected class_9062 onUseEvent(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.field_9236) {
            if (world.method_8321(pos) instanceof NVLXPTBlockEntity cbe) {
                if (stack.method_7909() instanceof NVLItemXPToken){
                    // Redeem a filled token into its owner's stored XP and consume it
                    NVLItemXPToken.NVLItemXPTokenProperties props = NVLItemXPToken.getProperties(stack);
                    // A token equal to DEFAULT holds nothing to redeem, so it is only logged and
                    // stays in the player's hand unchanged.
                    if (!props.equals(NVLItemXPToken.NVLItemXPTokenProperties.DEFAULT)){
                        cbe.modifyPlayerXP(props.owner(), props.xp());
                        // When the owner equals the fixed marker string, the translated
                        // common-token label is appended to the message instead of the raw owner
                        // string.
                        player.method_43496(NVLHelperTextUtils.getLTTC("block", "xpt.transferred", NVLConfig.MSG_COLOR).method_10852(props.owner().equals("$$$---COMMON---IG(=G8=GI=GI") ? NVLHelperTextUtils.getLTT("item", "xt.common") : class_2561.method_43470(props.owner())));
                        // One token of the held stack is used up.
                        stack.method_7939(stack.method_7947() - 1);

                    } else logLine("ItemInteractionResult: empty token");


                } else {
                        player.method_17355(cbe);
                }
            }



      }

        return class_9062.field_47729;
    }

}
