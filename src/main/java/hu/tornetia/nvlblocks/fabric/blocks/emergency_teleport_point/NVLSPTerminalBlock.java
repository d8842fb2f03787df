/*
 * Lets a player holding an NVLItemET store their current spot in that item by using this block. On
 * the server side, the code reads the item's properties and checks them against the player's name.
 * It then adds a record of the player's position, facing and dimension, writes the properties
 * back, plays a sound and sends a chat message. Other players get a refusal. Using the block with
 * any other item falls through to NVLBlock.
 */
package hu.tornetia.nvlblocks.fabric.blocks.emergency_teleport_point;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlock;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.fabric.items.NVLItemET;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

public class NVLSPTerminalBlock  extends NVLBlock {

    public NVLSPTerminalBlock() {
        super(class_4970.class_2251.method_9630(class_2246.field_10085).method_22488());
    }


    @Override
    protected class_9062 onUseEvent(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 pHand)
    {
        // This result is returned for the item case on both sides; only the other branch replaces
        // it.
        class_9062 r = class_9062.field_47728;
        class_1799 stack = player.method_5998(pHand);
        if(stack.method_7909() instanceof NVLItemET) {
            if (!world.field_9236) {
                NVLItemET.ETPropertiesObj props = NVLItemET.getProperties(stack);
                String playerName = player.method_5477().getString();
                // An empty owner means the item is unclaimed, so the first user becomes owner;
                // after that only that exact name may add records.
                if (props.owner.equals(playerName) || props.owner.isEmpty()) {
                    props.owner = playerName;
                    class_243 p = player.method_19538();
                    props.addRecord(p.field_1352, p.field_1351, p.field_1350, player.method_36454(), player.method_36455(), NVLHelperWorld.GetDimensionName(world));
                    // The properties object is edited in place, so this write-back is what stores
                    // the new owner and record on the stack.
                    NVLItemET.setProperties(stack, props);
                    world.method_8486(p.field_1352, p.field_1351, p.field_1350, class_3417.field_23118, class_3419.field_15245, 1.0F, 1.0F, false);
                    class_2561 targetMarker = NVLHelperTextUtils.getLTTC("item", "spt.set", NVLConfig.MSG_COLOR).method_10852(class_2561.method_43470(NVLHelperWorld.GetDimensionName(world)));
                    // The int casts truncate toward zero, so a position of 12.7, 64.0, -3.4 is
                    // shown as [12.64.-3].
                    player.method_43496(class_2561.method_43470(" [" + (int) p.field_1352 + "." + (int) p.field_1351 + "." + (int) p.field_1350 + "]").method_10852(targetMarker));
                } else {
                    player.method_43496(NVLHelperTextUtils.getLTTC("item", "spt.wrong_person", NVLConfig.MSG_COLOR));
                }
            }
        } else {
            r = super.onUseEvent(state, world, pos, player, pHand);
        }
        return r;
    }

}
