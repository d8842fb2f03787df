/*
 * Places an enchantment transfer table that owns an NVLETTBlockEntity and opens that entity's menu
 * when used. The menu is opened on the server only, and the block position is passed with it so
 * the client side can find the same entity.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockWithEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class NVLETTBlock extends NVLBlockWithEntity {

    public NVLETTBlock() {
        super(Blocks.CRAFTING_TABLE.properties().noOcclusion());
    }

    /**
     * Each placed table gets its own entity, which holds the inventory the menu works on.
     */
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new NVLETTBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player) {
        if (!level.isClientSide) {
            // The pattern check skips the call if the entity at this position is missing or of
            // another type. The position passed here is what the client-side menu constructor
            // reads back.
            if (level.getBlockEntity(pos) instanceof NVLETTBlockEntity cbe) {
                player.openMenu(cbe, pos);
            }
        }
        return InteractionResult.CONSUME;
    }
}
