/*
 * Implements a consumable teleport item that stores which group teleport beacon it points at in a
 * data component. When used from the main hand on the server, it moves the player next to that
 * beacon. getProperties and setProperties read and write the component; the tooltip shows the
 * group name, while teleporting looks the beacon up by ID in NVLGTBGlobalRegistry. Each successful
 * jump costs 5 durability and caps the player's health at DRAW_HEALTH, and each failed check sends
 * the player a translated reason instead.
 */
package hu.tornetia.nvlblocks.neoforge.items;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBGlobalRegistry;
import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTEntry;
import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLItem;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;
import hu.tornetia.nvlblocks.neoforge.setup.NVLDataComponentRegistry;
import hu.tornetia.nvlblocks.neoforge.setup.NVLSoundRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class NVLItemGT extends NVLItem {

    /**
     * Health ceiling after a teleport, in health points; 10 is half of a player's default 20.
     */
    private static final int DRAW_HEALTH = 10;

    /**
     * ID selects the registry entry used for teleporting, while groupName is only shown in the
     * tooltip. Empty strings mean unset.
     */
    public record GTProperties(String ID, String groupName) {
        /**
         * Saved form, with keys "id" and "group_name".
         */
        public static final Codec<GTProperties> CODEC =
                RecordCodecBuilder.create(builder -> builder.group(
                                Codec.STRING.fieldOf("id").forGetter(GTProperties::ID),
                                Codec.STRING.fieldOf("group_name").forGetter(GTProperties::groupName)
                        )
                        .apply(builder, GTProperties::new));

        /**
         * Sync form: both strings are written as UTF-8 in field order, ID first.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, GTProperties> NETWORK_CODEC =
                StreamCodec.composite(
                        ByteBufCodecs.STRING_UTF8, GTProperties::ID,
                        ByteBufCodecs.STRING_UTF8, GTProperties::groupName,
                        GTProperties::new);
        public static final GTProperties DEFAULT = new GTProperties("", "");
    }

    /**
     * Every new stack starts unbound; with 5 durability spent per teleport, 100 durability allows
     * 20 jumps.
     */
    public NVLItemGT() {
        super(new Properties()
                .component(NVLDataComponentRegistry.GT_PROPERTIES.get(), GTProperties.DEFAULT)
                .durability(100)
        );
    }

    /**
     * Stacks lacking the component read as DEFAULT.
     */
    public static GTProperties getProperties(ItemStack stack) {
        return stack.getOrDefault(NVLDataComponentRegistry.GT_PROPERTIES.get(), GTProperties.DEFAULT);
    }

    public static void setProperties(ItemStack stack, GTProperties props) {
        stack.set(NVLDataComponentRegistry.GT_PROPERTIES.get(), props);
    }

    @Override
    public void appendHoverText(@NotNull ItemStack pStack,
                                @NotNull TooltipContext pContext,
                                List<Component> pTooltipComponents,
                                @NotNull TooltipFlag pTooltipFlag) {
        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
        GTProperties props = getProperties(pStack);
        // An empty groupName counts as unbound even when ID is set.
        if (props.groupName.isEmpty())
            pTooltipComponents.add(NVLHelperTextUtils.getLTTC("item", "gt.not_bound", NVLConfig.MSG_COLOR));
        else
            pTooltipComponents.add(NVLHelperTextUtils.getLTTC("item", "gt.group", NVLConfig.MSG_COLOR).append(Component.literal(props.groupName)));
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> use(@NotNull Level pLevel,
                                                 @NotNull Player pPlayer,
                                                 @NotNull InteractionHand pUsedHand) {
        InteractionResultHolder<ItemStack> r;
        // Off-hand use falls through to the base item behaviour.
        if (pUsedHand.equals(InteractionHand.MAIN_HAND)) {
            ItemStack stack = pPlayer.getItemInHand(pUsedHand);
            // Teleporting runs only on the server; the client side takes the base path.
            if (stack.getItem() == this && !pPlayer.level().isClientSide) {
                // Success returns pass and any failed check returns fail, both with the same
                // stack.
                r = useTeleport((ServerPlayer) pPlayer, stack, pUsedHand)
                        ? InteractionResultHolder.pass(stack)
                        : InteractionResultHolder.fail(stack);
            } else {
                r = super.use(pLevel, pPlayer, pUsedHand);
            }
        } else {
            r = super.use(pLevel, pPlayer, pUsedHand);
        }
        return r;
    }

    /**
     * Checks run in order: configured ID, registry entry, active position, same dimension, beacon
     * block entity, free target. The first failure sends its message key and returns false, and a
     * wrong or null stack is only logged.
     */
    private boolean useTeleport(ServerPlayer p, ItemStack stack, InteractionHand hand) {
        boolean r = false;
        if (stack != null) {
            if (stack.getItem() == this) {
                GTProperties props = getProperties(stack);
                if (!props.ID.isEmpty()) {
                    NVLGTEntry tgt = NVLGTBGlobalRegistry.getEntryFromID(props.ID);
                    if (tgt!=null) {
                        if (tgt.pos!=null) {
                            Level w = p.level();
                            // Cross-dimension jumps are refused: the entry's dimension name must
                            // match the player's current level.
                            if (tgt.dimension.equals(NVLHelperWorld.GetDimensionName(w))) {
                                if (w.getBlockEntity(tgt.pos) instanceof NVLGTBBlockEntity gt_be) {
                                    // Null when the beacon reports no usable spot, which gives the
                                    // no_space message.
                                    BlockPos tgtPos = gt_be.getPotentialTeleportTarget();
                                    if (tgtPos!=null) {
                                        // Cleared before moving, so fall distance built up before
                                        // the jump does not carry over to the landing.
                                        p.resetFallDistance();
                                        // Centres the player on the block: target (10, 64, -3)
                                        // gives (10.5, 64, -2.5).
                                        p.teleportTo(tgtPos.getX()+0.5,tgtPos.getY(),tgtPos.getZ()+0.5);
                                        // Uses the player's position after the move, so the sound
                                        // plays at the destination.
                                        p.level().playSeededSound(null,p.position().x,p.position().y,p.position().z,
                                                                  NVLSoundRegistry.ETP_SWING.get(), SoundSource.BLOCKS,
                                                                  0.5f,1,0);
                                        p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "gt.teleport", NVLConfig.MSG_COLOR).append(Component.literal(tgtPos.toShortString())));
                                        r = true;
                                        // Success is recorded before the durability cost, so a
                                        // jump that breaks the item still returns true.
                                        // Afterwards, health 20 drops to 10 while health 6 is left
                                        // alone.
                                        stack.hurtAndBreak(5, p, LivingEntity.getSlotForHand(hand));
                                        // teleporting drains the player's health down to DRAW_HEALTH
                                        if (p.getHealth()>DRAW_HEALTH)
                                            p.setHealth(DRAW_HEALTH);
                                    } else
                                        p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "gt.no_space", NVLConfig.MSG_COLOR));
                                } else
                                    p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "gt.wrong_entity", NVLConfig.MSG_COLOR));
                            } else
                                p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "gt.wrong_dimension", NVLConfig.MSG_COLOR));
                        } else
                            p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "gt.not_active", NVLConfig.MSG_COLOR));
                    } else
                        p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "gt.not_exists", NVLConfig.MSG_COLOR));
                } else
                    p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "gt.not_configured", NVLConfig.MSG_COLOR));
            } else
                logLine("useTeleport: wrong item:" + stack);
        } else
            logLine("useTeleport: stack is NULL");
        return r;
    }
}
