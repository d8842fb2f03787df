/*
 * A teleport item is bound to a group teleport beacon through an ID and a group name kept in its
 * stack tag under the keys "i" and "n". Using it on a beacon block entity copies the binding: a
 * beacon with no group takes the item's data, otherwise the item takes the beacon's. Using it in
 * the main hand looks the ID up in GTB_Global_Registry, asks the GTB_BlockEntity at the entry's
 * position for a destination, moves the player there, then damages the stack and caps health. The
 * tooltip shows the bound group name.
 */
package hu.tornetia.nvlblocks.forge.items;

import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.GTB_BlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.GTB_Entry;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.GTB_Global_Registry;
import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Item_Abstract;
import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_World;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;
import hu.tornetia.nvlblocks.forge.setup.registries.Sound_Registry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GT_Item extends NVL_Item_Abstract {

    /**
     * Binding data held in the stack. DEFAULT, with both strings empty, stands for an unbound
     * item, and an empty ID makes useTeleport refuse.
     */
    public record GTProperties(String ID, String groupName) {
        public static final GTProperties DEFAULT = new GTProperties("", "");
    }
    /**
     * Returns DEFAULT when the stack has no tag. Otherwise it reads both strings fresh on every
     * call, so data written by setProperties shows up on the next read.
     */
    public static GTProperties getProperties(ItemStack is) {
        GTProperties r = GTProperties.DEFAULT;
        CompoundTag nbt = is.m_41783_();
        if (nbt != null) {
            r = new GTProperties(
                nbt.m_128461_("i"),
                nbt.m_128461_("n")
            );
        }
        return r;
    }

    public static void setProperties(ItemStack is, GTProperties p) {
        // Writes the "i" and "n" keys read by getProperties into the stack's tag, so the damage
        // and enchantments it holds stay.
        CompoundTag nbt = is.m_41783_() != null ? is.m_41783_() : new CompoundTag();
        nbt.m_128359_("i", p.ID);
        nbt.m_128359_("n", p.groupName);
        // Storing the tag back matters when it was created fresh above; without it the two keys
        // would go into an object the stack never holds.
        is.m_41751_(nbt);
    }


    /**********************************************************************************************/


    @Override
    public void m_7373_(
        @NotNull ItemStack pStack,
        @Nullable Level pLevel,
        List<Component> pTooltipComponents,
        @NotNull TooltipFlag pIsAdvanced
    ) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        GTProperties p = getProperties(pStack);
        // The bound state shown depends on the group name only, so a stack with an ID but an empty
        // group name still shows the not-bound line.
        if (p.groupName.isEmpty()) {
            pTooltipComponents.add(NVL_Helper_Text_Utils.getLTTC(
                "item",
                "gt.not_bound",
                NVL_Config.MSG_COLOR
            ));
        } else {
            pTooltipComponents.add(
                NVL_Helper_Text_Utils.getLTTC(
                    "item",
                    "gt.group",
                    NVL_Config.MSG_COLOR
                ).m_7220_(Component.m_237113_(p.groupName))
            );
        }
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {
        InteractionResultHolder<ItemStack> r;
        // Only a main-hand use can teleport; the off hand falls through to the superclass
        // handling.
        if (pUsedHand.equals(InteractionHand.MAIN_HAND)) {
            ItemStack pStack = pPlayer.m_21120_(pUsedHand);
            // The teleport runs only when the held item is this one and the level flag is false;
            // that branch casts the player to ServerPlayer, and every other case gets the
            // superclass result.
            if ((pStack.m_41720_() == this) && (!pPlayer.m_9236_().f_46443_)) {

                // A completed teleport and a refused one are returned through different holder
                // factories, both wrapping the same stack.
                r = (
                    useTeleport((ServerPlayer) pPlayer, pStack, pUsedHand) ?
                    InteractionResultHolder.m_19090_(pStack) :
                    InteractionResultHolder.m_19100_(pStack)
                );
            } else {
                r = super.m_7203_(pLevel, pPlayer, pUsedHand);
            }
        } else {
            r = super.m_7203_(pLevel, pPlayer, pUsedHand);
        }
        return r;
    }

    /**
     * Health ceiling applied after each teleport.
     */
    private static final int DRAW_HEALTH = 10;
    /**
     * Walks a chain of checks: ID set, registry entry found, entry has a position, a
     * GTB_BlockEntity stands there, and it offers a destination. A failing check sends the player
     * a translated message, or logs for a null or foreign stack, and returns false. True is
     * returned only once the player has been moved.
     */
    private boolean useTeleport(ServerPlayer p, ItemStack stack, InteractionHand hand) {
        boolean r = false;
        if (stack != null) {
            if (stack.m_41720_() == this) {
                GTProperties props = getProperties(stack);
                // An empty ID means the item was never bound, reported as gt.not_configured.
                if (!props.ID.isEmpty()) {
                    Level w = p.m_9236_();
                    String dim = NVL_Helper_World.GetDimensionName(w);
                    // The lookup passes the name of the player's current level along with the ID.
                    GTB_Entry tgt = GTB_Global_Registry.getEntryFromID(props.ID, dim);
                    // A missing entry and an entry without a position both produce the same
                    // gt.not_active message.
                    if (tgt != null) {
                        if (tgt.pos != null) {
                            // The registry gives only a position; the block entity there is
                            // fetched and type-checked, and anything other than a GTB_BlockEntity
                            // is reported as gt.wrong_entity.
                            BlockEntity be = w.m_7702_(tgt.pos);
                            if (be instanceof GTB_BlockEntity gt_be) {
                                // A null destination means the beacon offered no place for the
                                // player, reported as gt.no_space.
                                BlockPos tgtPos = gt_be.getPotentialTeleportTarget();
                                if (tgtPos != null) {
                                    p.m_183634_();
                                    // Half a block is added on x and z to stand the player in the
                                    // middle of the block, so target (10, 64, -3) gives (10.5, 64,
                                    // -2.5); y is used as is.
                                    p.m_6021_(
                                        tgtPos.m_123341_() + 0.5D,
                                        tgtPos.m_123342_(),
                                        tgtPos.m_123343_() + 0.5D
                                    );


                                    // The position is read after the move, so the sound uses the
                                    // player's new coordinates.
                                    p.m_9236_().m_214150_(
                                        null,
                                        p.m_20182_().f_82479_, p.m_20182_().f_82480_, p.m_20182_().f_82481_,
                                        Sound_Registry.ETP_SWING.get(),
                                        SoundSource.BLOCKS,
                                        0.5F,
                                        1.0F,
                                        0L
                                    );

                                    // The chat line is the translated teleport prefix followed by
                                    // the target position as text.
                                    p.m_5661_(
                                        (NVL_Helper_Text_Utils.getLTTC(
                                            "item",
                                            "gt.teleport",
                                            NVL_Config.MSG_COLOR
                                        ).m_7220_(Component.m_237113_(tgtPos.m_123344_())
                                        )
                                    ), false);
                                    // Success is set before the stack call below, so the result
                                    // stays true whatever that call returns.
                                    r = true;

                                    // The stack call gets 5, a random source and the player; when
                                    // it returns true, the used hand is set to ItemStack.f_41583_.
                                    if (stack.m_220157_(5, RandomSource.m_216327_(), p)) {
                                        p.m_21008_(hand, ItemStack.f_41583_);
                                    }


                                    //draw health protection
                                    if (p.m_21223_() > DRAW_HEALTH) {
                                        // For example, 18 health becomes 10, while at 7 the check
                                        // fails and nothing changes.
                                        p.m_21153_(DRAW_HEALTH);
                                    }
                                }   else {    //No target at end point
                                    p.m_5661_(
                                        (NVL_Helper_Text_Utils.getLTTC(
                                            "item",
                                            "gt.no_space",
                                            NVL_Config.MSG_COLOR
                                        )),
                                        false
                                    );
                                }
                            } else {    //Wrong tile entity found at target
                                p.m_5661_(
                                    (NVL_Helper_Text_Utils.getLTTC(
                                        "item",
                                        "gt.wrong_entity",
                                        NVL_Config.MSG_COLOR
                                    )),
                                    false
                                );
                            }
                        } else {    //Device not active
                            p.m_5661_(
                                (NVL_Helper_Text_Utils.getLTTC(
                                    "item",
                                    "gt.not_active",
                                    NVL_Config.MSG_COLOR
                                )),
                                false
                            );
                        }
                    } else {    //Target not found
                        p.m_5661_(
                            (NVL_Helper_Text_Utils.getLTTC(
                                "item",
                                "gt.not_active",
                                NVL_Config.MSG_COLOR
                            )),
                            false
                        );
                    }
                } else { // ID == empty
                    p.m_5661_(
                        (NVL_Helper_Text_Utils.getLTTC(
                            "item",
                            "gt.not_configured",
                            NVL_Config.MSG_COLOR
                        )),
                        false
                    );
                }
            } else {
                // Stack problems are logged under this class's simple name instead of being shown
                // to the player.
                logLine("useTeleport: wrong item:" + stack);
            }
        } else {
            logLine("useTeleport: stack is NULL");
        }
        return r;
    }


    /**
     * Called when this item is used when targeting a Block
     */
    @NotNull
    @Override
    public InteractionResult m_6225_(@NotNull UseOnContext pContext) {
        // Blocks without a GTB_BlockEntity keep PASS. On a beacon the result is FAIL on both sides
        // and in every branch, even after a binding has been copied.
        InteractionResult r = InteractionResult.PASS;
        BlockEntity be = pContext.m_43725_().getExistingBlockEntity(
            pContext.m_8083_()
        );
        if (be instanceof GTB_BlockEntity gt_be) {
            r = InteractionResult.FAIL;
            // Only the side where the level flag is false touches the item or the beacon; the
            // other side just returns FAIL.
            if (!pContext.m_43725_().f_46443_) {
                ItemStack pStack = pContext.m_43722_();
                Player pPlayer = pContext.m_43723_();
                GTProperties props = getProperties(pStack);
                // The beacon's group decides the direction: an empty beacon receives from the
                // item, and a beacon with a group overwrites the item.
                if (gt_be.getGroupName().isEmpty()) { //Entity is empty, check what we have in the item
                    // With no group in the item either, there is nothing to copy and the player is
                    // told gt.not_set.
                    if (props.groupName().isEmpty() && (pPlayer != null)) {

                            pPlayer.m_5661_(
                                NVL_Helper_Text_Utils.getLTTC(
                                "item",
                                "gt.not_set",
                                NVL_Config.MSG_COLOR
                            ),
                            false
                        );
                    } else { // Transfer item to Entity
                        // setFromDevice returns a name; when it is non-empty and differs from the
                        // item's, the stack is rewritten with that name and the unchanged ID,
                        // while an empty return leaves the item as it was.
                        String newName = gt_be.setFromDevice(props);
                        if (!newName.isEmpty() && !newName.equals(props.groupName())) {
                            setProperties(
                                pStack,
                                new GTProperties(props.ID(), newName)
                            );
                        }
                        if (pPlayer != null) {
                            pPlayer.m_5661_(
                                NVL_Helper_Text_Utils.getLTTC(
                                "item",
                                "gt.block_set",
                                NVL_Config.MSG_COLOR
                            ),
                            false);
                        }
                    }
                } else {    //Transfer entity to item
                    // Replaces whatever binding the item had, even a different one, with the
                    // beacon's ID and group name.
                    setProperties(
                        pStack,
                        new GTProperties(gt_be.getID(), gt_be.getGroupName())
                    );
                    if (pPlayer != null) {
                        pPlayer.m_5661_(
                            NVL_Helper_Text_Utils.getLTTC(
                            "item",
                            "gt.item_set",
                            NVL_Config.MSG_COLOR
                        ),
                        false);
                    }
                }
            }
        }
        return r;
    }

}
