/*
 * Group teleporter item. Its stack stores a beacon ID and a group name, and using it moves the
 * player to a spot chosen by the matching beacon block entity in the current dimension.
 * GTProperties reads and writes both values in the stack's NBT, and the tooltip and the teleport
 * both read them through it. The use handler passes main-hand, non-client uses to useTeleport.
 * useTeleport runs the registry lookup, the block entity check and the target check in order, and
 * messages the player at the first one that fails. On success it plays a sound, damages the stack
 * and caps the player's health at DRAW_HEALTH.
 */
package hu.tornetia.nvlblocks.fabric.items;

import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.GTB_BlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.GTB_Entry;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.GTB_Global_Registry;
import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Item_Abstract;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_World;
import hu.tornetia.nvlblocks.fabric.setup.registries.Sound_Registry;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class GT_Item extends NVL_Item_Abstract {
    /**
     * Health ceiling applied after a successful teleport. A player above it is lowered to it, and
     * a player at or below it is left unchanged.
     */
    private static final int DRAW_HEALTH = 10;

    public GT_Item() {
        super(new class_1792.class_1793().method_7895(100));
    }

    public static record GTProperties(String ID, String groupName) {
        /**
         * Gets or creates the stack's compound, overwrites both keys, and sets the compound back
         * on the stack.
         */
        public static void saveToNBT(class_1799 stack, GTProperties props) {
            class_2487 tag = stack.method_7948();
            tag.method_10582("gt_id", props.ID);
            tag.method_10582("gt_name", props.groupName);
            stack.method_7980(tag);
        }

        /**
         * Both keys must be present. If either is missing, or the stack has no compound, the
         * result is DEFAULT rather than a half-filled record.
         */
        public static GTProperties loadFromNBT(class_1799 stack) {
            GTProperties r;
            class_2487 tag = stack.method_7969();
            if (tag != null && tag.method_10545("gt_id") && tag.method_10545("gt_name")) {
                r = new GTProperties(tag.method_10558("gt_id"), tag.method_10558("gt_name"));
            } else {
                r = DEFAULT;
            }
            return r;
        }

        /**
         * Empty ID and group name. The tooltip shows it as not bound, and useTeleport reports it
         * as not configured.
         */
        public static final GTProperties DEFAULT = new GTProperties("", "");
    }

    @Override
    protected void appendHoverTextEvent(class_1799 stack, class_1937 world, List<class_2561> components) {
        super.appendHoverTextEvent(stack, world, components);
        GTProperties props = GTProperties.loadFromNBT(stack);
        if (props.groupName.isEmpty()) {
            components.add(NVL_Helper_Text_Utils.getLTTC("item", "gt.not_bound", 0xA3E1));
        } else {
            components.add(NVL_Helper_Text_Utils.getLTTC("item", "gt.group", 0xA3E1)
                    .method_10852(class_2561.method_43470(props.groupName)));
        }
    }

    /**
     * Only the main hand, with this item, in a world whose field_9236 is false reaches
     * useTeleport. The teleport's outcome picks between the two result factories. Every other case
     * falls through to the superclass.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1271<class_1799> r;
        if (hand.equals(class_1268.field_5808)) {
            class_1799 stack = user.method_5998(hand);
            if (stack.method_7909() == this && !user.method_37908().field_9236) {
                r = useTeleport(user, stack) ?
                        class_1271.method_22430(stack) :
                        class_1271.method_22431(stack);
            } else {
                r = super.method_7836(world, user, hand);
            }
        } else {
            r = super.method_7836(world, user, hand);
        }
        return r;
    }

    /**
     * Returns true only when the player was actually moved. Every failure branch sends a message
     * or writes a log line and returns false.
     */
    private boolean useTeleport(class_1657 p, class_1799 stack) {
        boolean r = false;
        if (stack != null) {
            if (stack.method_7909() == this) {
                GTProperties props = GTProperties.loadFromNBT(stack);
                if (!props.ID.isEmpty()) {
                    class_1937 w = p.method_37908();
                    String dim = NVL_Helper_World.GetDimensionName(w);
                    // The lookup is keyed by both the stored ID and the current dimension name, so
                    // a beacon registered under another dimension is not found here.
                    GTB_Entry tgt = GTB_Global_Registry.getEntryFromID(props.ID, dim);
                    if (tgt != null) {
                        if (tgt.pos != null) {
                            // The stored position must still hold a GTB_BlockEntity. Any other
                            // block entity at that position, or none, gives the wrong_entity
                            // message.
                            if (w.method_8321(tgt.pos) instanceof GTB_BlockEntity gt_be) {
                                // A null result from the beacon gives the no_space message, and
                                // the player stays where they are.
                                class_2338 tgtBlockPos = gt_be.getPotentialTeleportTarget();
                                if (tgtBlockPos != null) {
                                    p.method_20620(tgtBlockPos.method_10263(), tgtBlockPos.method_10264(), tgtBlockPos.method_10260());
                                    p.field_6017 = 0;
                                    // The sound's coordinates are read after the move, so it plays
                                    // at the destination.
                                    p.method_37908().method_8486(p.method_23317(), p.method_23318(), p.method_23321(),
                                            Sound_Registry.ETP_SWING, class_3419.field_15245, 0.5F, 1F, false);
                                    p.method_43496(NVL_Helper_Text_Utils.getLTTC("item", "spt.teleport",0xA3E1)
                                            .method_10852(class_2561.method_43470(tgtBlockPos.method_23854())));
                                    r = true;
                                    // Runs only after a successful teleport, so failed attempts
                                    // leave the stack alone. A worn-out teleporter is used up.
                                    if (stack.method_7970(5, p.method_37908().field_9229, (class_3222) p))
                                        stack.method_7939(stack.method_7947() - 1);
                                    // For example, health 18 becomes 10, while health 7 stays 7.
                                    if (p.method_6032() > DRAW_HEALTH) {
                                        p.method_6033(DRAW_HEALTH);
                                    }
                                } else {
                                    p.method_43496(NVL_Helper_Text_Utils.getLTTC("item", "gt.no_space", 0xA3E1));
                                }
                            } else {
                                p.method_43496(NVL_Helper_Text_Utils.getLTTC("item", "gt.wrong_entity", 0xA3E1));
                            }
                        } else {
                            p.method_43496(NVL_Helper_Text_Utils.getLTTC("item", "gt.not_active", 0xA3E1));
                        }
                    } else {
                        // A missing registry entry and an entry without a position both give the
                        // same not_active message.
                        p.method_43496(NVL_Helper_Text_Utils.getLTTC("item", "gt.not_active", 0xA3E1));
                    }
                } else {
                    p.method_43496(NVL_Helper_Text_Utils.getLTTC("item", "gt.not_configured", 0xA3E1));
                }
            } else {
                logLine("useTeleport: wrong item:" + stack);
            }
        } else {
            logLine("useTeleport: stack is NULL");
        }
        return r;
    }

}
