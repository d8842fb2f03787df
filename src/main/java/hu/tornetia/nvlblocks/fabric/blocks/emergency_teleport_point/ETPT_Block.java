/*
 * Handles a use of this block while the player holds an ET_Item. When world.field_9236 is false,
 * the item's properties are read and the owner rule is applied. The player's position,
 * method_36454 and method_36455 values and dimension name are then appended as a record. The
 * properties are written back to the stack before a sound and a chat message. Holding anything
 * else falls through to the parent's onUseEvent.
 */
package hu.tornetia.nvlblocks.fabric.blocks.emergency_teleport_point;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Block_Abstract;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_World;
import hu.tornetia.nvlblocks.fabric.items.ET_Item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

public class ETPT_Block extends NVL_Block_Abstract
{
    public ETPT_Block() {super(class_4970.class_2251.method_9630(class_2246.field_10085).method_22488());}

    @Override
    public class_1269 onUseEvent(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 pHand)
    {
        // This default result is returned for every ET_Item use, whether or not a record was
        // added, including when world.field_9236 is true.
        var r = class_1269.field_21466;
        var stack = player.method_5998(pHand);
        if(stack.method_7909() instanceof ET_Item)
        {
            if(!world.field_9236)
            {
                ET_Item.ETPropertiesObj props = ET_Item.getProperties(stack);
                String playerName = player.method_5477().getString();
                // An empty owner lets the first user claim the item; after that only the player
                // whose name equals the stored owner can add records. For example, owner ""
                // clicked by "A" becomes "A", and owner "A" clicked by "B" only gets the
                // wrong_person message.
                if (props.owner.equals(playerName) || props.owner.isEmpty())
                {
                    props.owner = playerName;
                    var p = player.method_19538();
                    props.addRecord(p.field_1352, p.field_1351, p.field_1350,
                            player.method_36454(), player.method_36455(),
                            NVL_Helper_World.GetDimensionName(world));
                    // The edits to props reach the stack only through this setProperties call.
                    ET_Item.setProperties(stack, props);
                    world.method_8486(p.field_1352, p.field_1351, p.field_1350,
                            class_3417.field_23118, class_3419.field_15245, 1.0F, 1.0F, false);
                    // The coordinates are cast to int, so they are truncated toward zero: 12.7
                    // shows as 12 and -3.4 as -3.
                    player.method_43496(NVL_Helper_Text_Utils.getT(" [" + (int)p.field_1352 + "." + (int)p.field_1351 + "." + (int)p.field_1350 + "]")
                            .method_10852(NVL_Helper_Text_Utils.getLTTC("item", "spt.set", 0xA3E1)
                                    .method_10852(NVL_Helper_Text_Utils.getT(NVL_Helper_World.GetDimensionName(world)))
                            ));
                }
                else
                    player.method_43496(NVL_Helper_Text_Utils.getLTTC("item", "spt.wrong_person", 0xA3E1));
            }
        }
        else
            r = super.onUseEvent(state, world, pos, player, pHand);

        return r;
    }
}
