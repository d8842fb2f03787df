/*
 * Routes a held XP_Token's stored amount to this block's XPT_BlockEntity and credits it to the
 * token's owner; any other held item passes the block entity to player.method_17355 instead.
 * Nothing happens unless world.field_9236 is false and an XPT_BlockEntity is at pos.
 */
package hu.tornetia.nvlblocks.fabric.blocks.xp_terminal;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Block_With_BlockEntity_Abstract;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.fabric.items.XP_Token;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class XPT_Block extends NVL_Block_With_BlockEntity_Abstract {

	public XPT_Block() {
		super(class_4970.class_2251.method_9630(class_2246.field_10085).method_22488());
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		// Each placed block gets its own XPT_BlockEntity, which onUseEvent later finds at the same
		// pos.
		return new XPT_BlockEntity(pos, state);
	}

	@Override
	public class_1269 onUseEvent(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 pHand) {

		class_1799 stack = player.method_5998(pHand);
		if (!world.field_9236 && (world.method_8321(pos) instanceof XPT_BlockEntity cbe)) {
			if (stack.method_7909() instanceof XP_Token) {
				XP_Token.NVLItemXPTokenProperties props = XP_Token.NVLItemXPTokenProperties.loadFromNBT(stack);
				// A token equal to DEFAULT has nothing to transfer, so it is only logged and kept.
				if (!props.equals(XP_Token.NVLItemXPTokenProperties.DEFAULT)) {
					cbe.modifyPlayerXP(props.owner(), (int) props.xp());
					// The marker owner string shows the localized common label instead of the raw
					// owner name.
					player.method_43496(NVL_Helper_Text_Utils.getLTTC("block", "xpt.transferred", 41953).method_10852(props.owner().equals("$$$---COMMON---IG(=G8=GI=GI") ? NVL_Helper_Text_Utils.getLTT("item", "xt.common") : class_2561.method_43470(props.owner())));
					// Replacing the stack after crediting keeps the token from being redeemed
					// twice.
					player.method_6122(pHand, class_1799.field_8037);
				} else {
					logLine("ItemInteractionResult: empty token");
				}
			} else {
				player.method_17355(cbe);
			}
		}
		return class_1269.field_21466;
	}
}
