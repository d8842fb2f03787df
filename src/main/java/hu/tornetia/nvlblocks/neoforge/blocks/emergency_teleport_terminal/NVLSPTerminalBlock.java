/*
 * Lets a player bind a held NVLItemET to their current position by using it on this block, server
 * side only. The item's stored properties are read, checked for an owner, extended with a record
 * of the player's coordinates, rotation and dimension name, and then written back to the stack. A
 * matching player also gets a sound and a chat message; anyone else only gets a refusal message.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.emergency_teleport_terminal;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlock;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.neoforge.items.NVLItemET;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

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

public class NVLSPTerminalBlock extends NVLBlock {

    public NVLSPTerminalBlock() {
        // Starts from iron block properties, with stone sounds, an explosion resistance of 6, and
        // no occlusion so neighbouring faces still render.
        super(Blocks.IRON_BLOCK.properties().sound(SoundType.STONE).explosionResistance(6).noOcclusion());
    }

    @Override
    @SuppressWarnings("deprecation")
    protected ItemInteractionResult onUseWithItemEvent(ItemStack pStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand pHand) {
        // CONSUME is returned on every path, including the client, a wrong item and a wrong owner.
        ItemInteractionResult r = ItemInteractionResult.CONSUME;
        // This runs only on the server. On the client,
        // or with any other held item, nothing changes.
        if (!(level.isClientSide) && (pStack.getItem() instanceof NVLItemET)) {
            NVLItemET.ETPropertiesObj props = NVLItemET.getProperties(pStack);
            String playerName = player.getName().getString();
            // An empty owner counts as unclaimed, so the first player to use the item here becomes
            // its owner. After that, only a player with the same display name can add records.
            if (props.owner.equals(playerName) || props.owner.isEmpty()) {
                props.owner = playerName;
                Vec3 p = player.getPosition(0);
                // Position comes from getPosition(0) with rotation as yaw then pitch; the record
                // needs all six values, including the dimension name.
                props.addRecord(p.x, p.y, p.z, player.getYRot(),
                        player.getXRot(),
                        NVLHelperWorld.GetDimensionName(level));
                // The edited properties are only stored on the item once they are written back to
                // the stack here.
                NVLItemET.setProperties(pStack, props);
                level.playSound(null, p.x, p.y, p.z, SoundEvents.RESPAWN_ANCHOR_SET_SPAWN, SoundSource.BLOCKS, 1, 1);
                // The coordinates are cast to int, which truncates toward zero, so x = -3.7 is
                // shown as -3.
                player.sendSystemMessage(Component.literal(" [" + (int) p.x + "." + (int) p.y + "." + (int) p.z + "]")
                        .append(NVLHelperTextUtils.getLTTC("item", "spt.set", NVLConfig.MSG_COLOR)
                        .append(Component.literal(NVLHelperWorld.GetDimensionName(level)))));
            } else {
                // Nothing on the item changes on this path.
                player.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "spt.wrong_person", NVLConfig.MSG_COLOR));
            }
        }
        return r;
    }
}
