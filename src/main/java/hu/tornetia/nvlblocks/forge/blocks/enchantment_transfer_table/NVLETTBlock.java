/*
 * Defines the enchantment transfer table block, which creates an NVLETTBlockEntity for each placed
 * block and, when used, has the server open that entity's menu with the block position sent to the
 * client.
 */
package hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockWithEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Enchantment transfer table,
 * the block class
 */
public class NVLETTBlock extends NVLBlockWithEntity {

    public NVLETTBlock() {
        // Copies the crafting table's block properties, and noOcclusion stops this block from
        // hiding the faces of neighbouring blocks.
        super(Blocks.CRAFTING_TABLE.properties().noOcclusion());
    }

    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new NVLETTBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player) {

        if (!level.isClientSide) {
            BlockEntity t = level.getBlockEntity(pos);
            // Passing pos lets the client constructor of NVLETTMenu read the position back; if no
            // matching entity is found nothing opens, yet the use is still consumed.
            if (t instanceof NVLETTBlockEntity cbe) {
                ((ServerPlayer) player).openMenu(cbe, pos);
            }
        }
        return InteractionResult.CONSUME;
    }
}
