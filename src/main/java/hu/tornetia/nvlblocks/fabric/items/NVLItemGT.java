/*
 * Item whose data component stores an ID and a group name; the ID selects an NVLGTEntry in
 * NVLGTBGlobalRegistry. On use with the field_5808 hand, where the world's field_9236 is false, it
 * checks several things in turn. The entry must have a position, lie in the player's dimension and
 * be backed by an NVLGTBBlockEntity that offers a non-null target. Only then does it move the
 * player, play a sound, send a message, wear the item by 5 and cap health at DRAW_HEALTH. Each
 * failed check instead sends the player a localized reason.
 */
package hu.tornetia.nvlblocks.fabric.items;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTBGlobalRegistry;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.NVLGTEntry;
import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLItem;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;
import hu.tornetia.nvlblocks.fabric.setup.NVLDataComponentsRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLSoundRegistry;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5454;

public class NVLItemGT extends NVLItem
{
    /**
     * Upper bound written back with method_6033 after a teleport when method_6032 reports more: 20
     * becomes 10, while 7 is left at 7.
     */
    private static final int DRAW_HEALTH = 10;

    /**
     * Stored on the stack under GT_PROPERTIES; the codec maps ID to "id" and groupName to
     * "group_name".
     */
    public record GTProperties(String ID, String groupName)
    {
        public static final Codec<GTProperties> CODEC = RecordCodecBuilder.create(builder -> builder.group(
                Codec.STRING.fieldOf("id").forGetter(GTProperties::ID),
                Codec.STRING.fieldOf("group_name").forGetter(GTProperties::groupName)

                ).apply(builder, GTProperties::new)
                );

        /**
         * Empty strings mark an unconfigured item: an empty groupName shows gt.not_bound in the
         * tooltip, and an empty ID makes use report gt.not_configured.
         */
        public static final GTProperties DEFAULT = new GTProperties("", "");


    }


    /**
     * Returns DEFAULT instead of an absent value when the stack has no GT_PROPERTIES component, so
     * callers can read fields directly.
     */
    public static GTProperties getProperties(class_1799 stack)
    {
        return stack.method_57825(NVLDataComponentsRegistry.GT_PROPERTIES, GTProperties.DEFAULT);
    }


    /**
     * Replaces the whole record; to change one field, build a new GTProperties from the one
     * getProperties returns.
     */
    public static void setProperties(class_1799 stack, GTProperties props)
    {
        stack.method_57379(NVLDataComponentsRegistry.GT_PROPERTIES, props);
    }

    public NVLItemGT()
    {
        // Sets 100 durability; each successful teleport costs 5, so a fresh item lasts about 20
        // uses.
        super(new class_1792.class_1793().method_7895(100));
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
    {
        super.method_7851(stack, context, tooltip, type);
        GTProperties props = getProperties(stack);
        // Only groupName decides this line; a stack with an ID but an empty group name still shows
        // gt.not_bound.
        if (props.groupName.isEmpty())
        {
            tooltip.add(NVLHelperTextUtils.getLTTC("item", "gt.not_bound", NVLConfig.MSG_COLOR));
        }
        else
        {
            tooltip.add(NVLHelperTextUtils.getLTTC("item", "gt.group", NVLConfig.MSG_COLOR)
                    .method_10852(class_2561.method_43470(props.groupName)));

        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand)
    {
        class_1271<class_1799> Result;
        // Only the field_5808 hand can teleport; any other hand falls through to the superclass.
        if (hand.equals(class_1268.field_5808))
        {
            class_1799 stack = user.method_5998(hand);
            // Teleport logic runs only for this item and only when the player's world reports
            // field_9236 false; otherwise the superclass decides.
            if (stack.method_7909() == this && !user.method_37908().field_9236)
            {
                // Both outcomes return the same stack; only the result kind differs.
                Result = useTeleport(user, stack, hand) ?
                        class_1271.method_22430(stack) :
                        class_1271.method_22431(stack);
            }
            else
            {
                Result = super.method_7836(world, user, hand);
            }
        }
        else
        {
            Result = super.method_7836(world, user, hand);

        }

        return Result;
    }

    /**
     * Walks a chain of guards. Each failure sends one localized message, or writes a log line for
     * a null or foreign stack, and leaves the result false; it becomes true only once the player
     * has been moved.
     */
    private boolean useTeleport(class_1657 player, class_1799 stack, class_1268 hand)
    {
        boolean result = false;

        if (stack != null)
        {
            if (stack.method_7909() == this)
            {
                GTProperties props = getProperties(stack);
                if (!props.ID.isEmpty())
                {
                    NVLGTEntry tgt = NVLGTBGlobalRegistry.getEntryFromID(props.ID);
                    if (tgt != null)
                    {
                        if (tgt.pos != null)
                        {
                            class_1937 w = player.method_37908();
                            // Dimension names are compared as strings, so an entry in another
                            // dimension is refused rather than crossed into.
                            if (tgt.dimension.equals(NVLHelperWorld.GetDimensionName(w)))
                            {
                                // The block entity is read from the world at the stored position
                                // at use time, so a position now holding another block entity
                                // type, or none, yields gt.wrong_entity.
                                if (w.method_8321(tgt.pos) instanceof NVLGTBBlockEntity tgtBE)
                                {
                                    class_2338 tgtBlockPos = tgtBE.getPotentialTeleportTarget();
                                    if (tgtBlockPos != null)
                                    {
                                        // Block coordinates are used without a half-block offset,
                                        // so (10, 64, -3) becomes (10.0, 64.0, -3.0), the block's
                                        // minimum corner.
                                        class_243 tgtPos = new class_243(tgtBlockPos.method_10263(), tgtBlockPos.method_10264(), tgtBlockPos.method_10260());
                                        class_243 tgtVelocity = new class_243(0,0,0);
                                        // Velocity is zeroed and the player's current yaw and
                                        // pitch are kept; the class_3218 cast relies on the
                                        // field_9236 check in method_7836.
                                        class_5454 t = new class_5454((class_3218) w, tgtPos, tgtVelocity, player.method_36454(), player.method_36455(), class_5454.field_52245);
                                        player.method_5731(t);

                                        // Hangeffektek


                                        player.method_37908().method_8486(player.method_23317(), player.method_23318(), player.method_23321(),
                                                NVLSoundRegistry.ETP_SWING, class_3419.field_15245, 0.5f, 1.0f, false);

                                        // The target position's method_23854 string is appended to
                                        // the localized spt.teleport text.
                                        player.method_43496(NVLHelperTextUtils
                                                .getLTTC("item", "spt.teleport", NVLConfig.MSG_COLOR)
                                                .method_10852(class_2561.method_43470(tgtBlockPos.method_23854())));
                                        // Set before the wear and the health cap, so the teleport
                                        // counts as a success whatever those steps do.
                                        result = true;
                                        // The 5 points of wear are charged to the slot matching
                                        // the hand that was used.
                                        stack.method_7970(5,player, class_1309.method_56079(hand));
                                        if (player.method_6032() > DRAW_HEALTH)
                                        {
                                            player.method_6033(DRAW_HEALTH);
                                        }
                                    }
                                    else
                                    {
                                        player.method_43496(
                                                NVLHelperTextUtils
                                                        .getLTTC("item",
                                                                "gt.no_space",
                                                                NVLConfig.MSG_COLOR));
                                    }
                                }
                                else
                                {
                                    player.method_43496(
                                            NVLHelperTextUtils
                                                    .getLTTC("item",
                                                            "gt.wrong_entity",
                                                            NVLConfig.MSG_COLOR));

                                }
                            }
                            else
                            {
                                player.method_43496(NVLHelperTextUtils.getLTTC("item","gt.wrong_dimension", NVLConfig.MSG_COLOR));
                            }
                        }
                        else
                        {
                            player.method_43496(NVLHelperTextUtils.getLTTC("item","gt.not_active", NVLConfig.MSG_COLOR));

                        }
                    }
                    else
                    {
                        player.method_43496(NVLHelperTextUtils.getLTTC("item","gt.not_exists", NVLConfig.MSG_COLOR));
                    }
                }
                else
                {
                    player.method_43496(NVLHelperTextUtils.getLTTC("item","gt.not_configured", NVLConfig.MSG_COLOR));
                }
            }
            else
            {
                // A wrong item or a null stack is only logged; the player gets no message.
                logLine("useTeleport: wrong item:" + stack);
            }
        }
        else
        {
            logLine("useTeleport: stack is NULL");
        }

        return result;
    }


}
