/*
 * Handles a durable item that is bound to a group teleport beacon and teleports its holder to that
 * beacon. Using the item on a beacon copies the binding in one direction: a beacon with no group
 * name takes the item's data through setFromDevice, and a named beacon overwrites the item with
 * its own ID and group. Right-clicking with the item in the main hand looks the stored ID up in
 * NVLGTBGlobalRegistry and checks the dimension and the block entity. It then moves the player to
 * a spot the beacon supplies, which costs durability and caps the player's health. The binding
 * lives in a data component on the stack, which this file reads and writes through getProperties
 * and setProperties.
 */
package hu.tornetia.nvlblocks.forge.items;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTBGlobalRegistry;
import hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon.NVLGTEntry;
import hu.tornetia.nvlblocks.forge.components.base_classes.NVLItem;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;
import hu.tornetia.nvlblocks.forge.setup.NVLDataComponentRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLSoundRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class NVLItemGT extends NVLItem {
    /**
     * Health ceiling applied after each successful teleport; 10 health points is five hearts.
     */
    private static final int DRAW_HEALTH = 10;

    public NVLItemGT() {
        // Each new stack starts with the empty DEFAULT binding and 100 durability; each teleport
        // costs 5, so 100 / 5 = 20 teleports use up the full durability.
        super(new Properties()
                .component(NVLDataComponentRegistry.GT_PROPERTIES.get(), GTProperties.DEFAULT)
                .durability(100));
    }

    /**
     * Binding stored on the stack: ID is the key looked up in NVLGTBGlobalRegistry when
     * teleporting, and groupName is shown in the tooltip; an empty string in either field means
     * unset.
     */
    public record GTProperties(String ID, String groupName) {
        /**
         * Saved form uses the keys "id" and "group_name", and both fields are required when
         * decoding.
         */
        public static final Codec<GTProperties> CODEC = RecordCodecBuilder.create(builder ->
                builder.group(Codec.STRING.fieldOf("id").forGetter(GTProperties::ID),
                                Codec.STRING.fieldOf("group_name").forGetter(GTProperties::groupName)
                        )
                        .apply(builder, GTProperties::new));

        /**
         * Network form writes ID and then groupName as UTF-8 strings, in the same order the record
         * constructor takes them.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, GTProperties> NETWORK_CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, GTProperties::ID,
                ByteBufCodecs.STRING_UTF8, GTProperties::groupName,
                GTProperties::new
        );

        /**
         * Empty binding: appendHoverText shows it as not bound, and useTeleport reports it as not
         * configured.
         */
        public static final GTProperties DEFAULT = new GTProperties("", "");
    }

    public static GTProperties getProperties(ItemStack stack) {
        // A stack without the component reads as DEFAULT, so callers get a record to inspect
        // rather than needing a presence check.
        return stack.getOrDefault(NVLDataComponentRegistry.GT_PROPERTIES.get(), GTProperties.DEFAULT);
    }

    public static void setProperties(ItemStack stack, GTProperties props) {
        // Replaces the whole record; the record is immutable, so every change builds a new
        // GTProperties.
        stack.set(NVLDataComponentRegistry.GT_PROPERTIES.get(), props);
    }

    @Override
    public InteractionResult useOn(@NotNull UseOnContext pContext) {
        // Any block without a NVLGTBBlockEntity passes through to normal handling.
        InteractionResult r = InteractionResult.PASS;
        BlockEntity be = pContext.getLevel().getExistingBlockEntity(
            pContext.getClickedPos()
        );
        // Once the clicked block holds a beacon entity, the result is FAIL on both client and
        // server, even after a successful copy.
        if (be instanceof NVLGTBBlockEntity gt_be) {
            r = InteractionResult.FAIL;
            // Bindings change only on the server; the client just returns the result.
            if (!pContext.getLevel().isClientSide) {
                ItemStack pStack = pContext.getItemInHand();
                Player pPlayer = pContext.getPlayer();
                GTProperties props = getProperties(pStack);
                // The beacon's group name picks the direction: an unnamed beacon is filled from
                // the item, and a named beacon overwrites the item.
                if (gt_be.getGroupName().isEmpty()) { //Entity is empty, check what we have in the item
                    // When getPlayer() returns null, this condition is false, so the transfer
                    // branch runs even if the item's group name is empty.
                    if (props.groupName().isEmpty() && (pPlayer != null)) {

                            pPlayer.displayClientMessage(
                                NVLHelperTextUtils.getLTTC(
                                "item",
                                "gt.not_set",
                                NVLConfig.MSG_COLOR
                            ),
                            false
                        );
                    } else { // Transfer item to Entity
                        // The beacon returns a group name; if it is non-empty and differs, only
                        // the item's name is updated and its ID is kept, e.g. item ("x", "Home")
                        // with returned "Home2" becomes ("x", "Home2").
                        String newName = gt_be.setFromDevice(props);
                        if (!newName.isEmpty() && !newName.equals(props.groupName())) {
                            setProperties(
                                pStack,
                                new GTProperties(props.ID(), newName)
                            );
                        }
                        if (pPlayer != null) {
                            pPlayer.displayClientMessage(
                                NVLHelperTextUtils.getLTTC(
                                "item",
                                "gt.block_set",
                                NVLConfig.MSG_COLOR
                            ),
                            false);
                        }
                    }
                } else {    //Transfer entity to item
                    // Any earlier binding on the item is discarded, ID included.
                    setProperties(
                        pStack,
                        new GTProperties(gt_be.getID(), gt_be.getGroupName())
                    );
                    if (pPlayer != null) {
                        pPlayer.displayClientMessage(
                            NVLHelperTextUtils.getLTTC(
                            "item",
                            "gt.item_set",
                            NVLConfig.MSG_COLOR
                        ),
                        false);
                    }
                }
            }
        }
        return r;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack pStack, @NotNull TooltipContext pContext, List<Component> pTooltipComponents, @NotNull TooltipFlag pTooltipFlag) {
        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
        // Only groupName is checked, so an item with an ID but an empty group name is still shown
        // as not bound.
        GTProperties props=getProperties(pStack);
        if (props.groupName.isEmpty()){
            pTooltipComponents.add(NVLHelperTextUtils.getLTTC("item","gt.not_bound",NVLConfig.MSG_COLOR) );
        } else {
            pTooltipComponents.add(NVLHelperTextUtils.getLTTC("item","gt.group",NVLConfig.MSG_COLOR).append(Component.literal(props.groupName)));
        }
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {
        InteractionResultHolder<ItemStack> r;

        // Teleporting works only from the main hand; the off hand falls through to the base
        // behaviour.
        if (pUsedHand.equals(InteractionHand.MAIN_HAND)){
            ItemStack stack= pPlayer.getItemInHand(pUsedHand);
            // The server-side check also makes the ServerPlayer cast below valid; on the client
            // the call falls through to super.use.
            if (stack.getItem()==this && !pPlayer.level().isClientSide){
                // Returns pass on success and fail otherwise.
                r= (useTeleport((ServerPlayer) pPlayer,stack,pUsedHand)
                        ?InteractionResultHolder.pass(stack)
                        :InteractionResultHolder.fail(stack)
                );

            } else {
                r=super.use(pLevel, pPlayer, pUsedHand);
            }
        } else {
            r=super.use(pLevel, pPlayer, pUsedHand);
        }

        return r;
    }

    /**
     * Runs a chain of checks, each sending its own chat message on failure; it returns true only
     * after the player has actually been moved.
     */
    private boolean useTeleport(ServerPlayer p,ItemStack stack, InteractionHand hand){
        boolean r=false;
        if (stack!=null){
            if (stack.getItem()==this){
                GTProperties props=getProperties(stack);
                // An empty ID means the item was never bound, so the registry is not queried.
                if (!props.ID.isEmpty()){
                    NVLGTEntry tgt=NVLGTBGlobalRegistry.getEntryFromID(props.ID);
                    // A null entry means the registry no longer knows this ID.
                    if (tgt!=null){
                        // An entry without a position is reported as not active.
                        if (tgt.pos!=null){
                            Level w=p.level();
                            // Dimension names are compared as strings, so the target must be in
                            // the player's current dimension; no cross-dimension teleport happens
                            // here.
                            if (tgt.dimension.equals(NVLHelperWorld.GetDimensionName(w))){
                                // The block at the recorded position must still hold a beacon
                                // entity.
                                if (w.getBlockEntity(tgt.pos) instanceof NVLGTBBlockEntity gt_be){
                                    BlockPos tgtPos=gt_be.getPotentialTeleportTarget();
                                    // A null target from the beacon is reported as no space.
                                    if (tgtPos!=null){
                                        // Clearing fall distance first stops falling that built up
                                        // before the teleport from causing damage at the
                                        // destination.
                                        p.resetFallDistance();
                                        // Adding 0.5 centres the player on the block in X and Z,
                                        // while Y is used as is, e.g. target (10, 64, -3) gives
                                        // (10.5, 64, -2.5).
                                        p.teleportTo(tgtPos.getX()+0.5,
                                                tgtPos.getY(),
                                                tgtPos.getZ()+0.5);
                                        // The position is read after teleportTo, so the sound
                                        // plays at the destination.
                                        p.level().playSeededSound(
                                                null,
                                                p.position().x,
                                                p.position().y,
                                                p.position().z,
                                                NVLSoundRegistry.ETP_SWING.get(),
                                                SoundSource.BLOCKS,
                                                0.5F, 1F, 0

                                        );
                                        p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item","gt.teleport",NVLConfig.MSG_COLOR)
                                                .append(Component.literal(tgtPos.toShortString()))
                                        );
                                        // The result is set before the item takes damage, so a
                                        // teleport that breaks the item still counts as a success.
                                        r=true;
                                        //Damaging the item if teleport happens
                                        stack.hurtAndBreak(5,p,LivingEntity.getSlotForHand(hand));
                                        // Health above the cap drops to it (20 becomes 10), and
                                        // lower health stays unchanged (6 stays 6).
                                        if (p.getHealth()>DRAW_HEALTH) p.setHealth(DRAW_HEALTH);
                                    } else {
                                        p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item","gt.no_space",NVLConfig.MSG_COLOR) );
                                    }
                                } else {
                                    p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item","gt.wrong_entity",NVLConfig.MSG_COLOR) );
                                }
                            } else {
                                p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item","gt.wrong_dimension",NVLConfig.MSG_COLOR) );
                            }
                        } else {
                            p.sendSystemMessage(
                                    NVLHelperTextUtils.getLTTC("item","gt.not_active",NVLConfig.MSG_COLOR)
                            );
                        }
                    } else {
                        p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item","gt.not_exists",NVLConfig.MSG_COLOR) );
                    }
                } else {
                    p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item","gt.not_configured",NVLConfig.MSG_COLOR) );
                }
            } else {
                // Internal mismatches are only logged; the player gets no message.
                logLine("useTeleport: wrong item:"+stack);
            }
        } else {
            logLine("useTeleport: stack is NULL");
        }
        return r;
    }
}
