/*
 * A light-emitting block that keeps a holo-sign block entity and opens its menu when used. The LIT
 * block state drives the light level through LIGHT_LEVEL, so updating LIT is the only thing needed
 * to change the brightness.
 */
package hu.tornetia.nvlblocks.forge.blocks.holo_sign;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockWithEntity;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jetbrains.annotations.NotNull;

public class NVLHoloSignBlock extends NVLBlockWithEntity
{
    public NVLHoloSignBlock()
    {
        // Uses the crafting table's base properties, but the light level is worked out again for
        // each state by LIGHT_LEVEL.
        super(Blocks.CRAFTING_TABLE.properties()
                .lightLevel(LIGHT_LEVEL));
        // New placements start unlit, so they give 0 light until a direction slot is switched on.
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.add(BlockStateProperties.LIT);
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState)
    {
        return new NVLHoloSignBlockEntity(pPos, pState);
    }

    @Override
    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player)
    {
        // The menu opens only on the server, which is why the ServerPlayer cast holds there. The
        // client returns CONSUME without opening anything.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof NVLHoloSignBlockEntity cbe)
        {
            ((ServerPlayer)player).openMenu(cbe, pos);
        }

        return InteractionResult.CONSUME;
    }

    /**
     * Maps LIT=true to light 15 and LIT=false to 0.
     */
    public static final ToIntFunction<BlockState> LIGHT_LEVEL = (pState) ->
    {
        return pState.getValue(BlockStateProperties.LIT) ? 15 : 0;
    };
}
