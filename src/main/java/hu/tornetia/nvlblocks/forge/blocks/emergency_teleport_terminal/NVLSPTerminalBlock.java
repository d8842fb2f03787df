/*
 * Defines the emergency terminal block, built from iron block properties with stone sounds. Using
 * it while holding an NVLItemET card binds an unowned card to the player. It then adds a location
 * record holding the player's position, rotation and dimension. A card owned by someone else gets
 * a refusal message instead, and other items or client-side uses change nothing.
 */
package hu.tornetia.nvlblocks.forge.blocks.emergency_teleport_terminal;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlock;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.forge.items.NVLItemET;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings({"deprecation", "JavadocBlankLines"})
public class NVLSPTerminalBlock extends NVLBlock {

    /**
     * "Emergency terminal" block master class inherited from NVLBlock class
     */
    public NVLSPTerminalBlock() {
        // Blast resistance is set to 6 explicitly, and noOcclusion keeps the surrounding faces
        // drawn.
        super(Blocks.IRON_BLOCK.properties()
                .sound(SoundType.STONE)
                .explosionResistance(6f)
                .noOcclusion()
        );
    }

    /*
    Action appends about Owner Card usage
	-> it's storing the actual senders location in the Transporter card OR
	-> action is refused cause wrong owner in the card
 */
    @Override
    protected ItemInteractionResult onUseWithItemEvent(ItemStack pStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand pHand) {
        ItemInteractionResult r = ItemInteractionResult.CONSUME;
        if (!level.isClientSide && pStack.getItem() instanceof NVLItemET) {
            NVLItemET.ETPropertiesObj props = NVLItemET.getProperties(pStack);
            String playerName = player.getName().getString();
            // An empty owner means the card is unclaimed, so only a different, non-empty owner is
            // refused.
            if (!props.owner.equals(playerName) && !props.owner.isEmpty()) {
                player.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "spt.wrong_person", NVLConfig.MSG_COLOR));
            } else {
                // Setting the owner each time binds an unclaimed card and leaves a claimed one
                // unchanged.
                props.owner = playerName;
                // A partial tick of 0 reads the player's position at the start of the current
                // tick.
                Vec3 p = player.getPosition(0);
                props.addRecord(p.x, p.y, p.z, player.getYRot(), player.getXRot(), NVLHelperWorld.GetDimensionName(level));
                // The changed properties go back onto the stack so they persist with the item.
                NVLItemET.setProperties(pStack, props);
                // With a null player, the sound is sent to everyone nearby, including the user.
                level.playSound(null, p.x, p.y, p.z, SoundEvents.RESPAWN_ANCHOR_SET_SPAWN, SoundSource.BLOCKS, 1f, 1f);
                // The int casts truncate toward zero, so x = -3.7 is shown as -3.
                player.sendSystemMessage(Component.literal(" [" + (int) p.x + "." + (int) p.y + "." + (int) p.z + "]")
                        .append(NVLHelperTextUtils.getLTTC("item", "spt.set", NVLConfig.MSG_COLOR)
                                .append(Component.literal(NVLHelperWorld.GetDimensionName(level))))
                );
            }
        }
        // CONSUME is returned in every case, so no use on this block falls through to the item.
        return r;
    }

}
