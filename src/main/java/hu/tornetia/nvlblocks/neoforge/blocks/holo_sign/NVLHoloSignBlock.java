/*
 * Defines a block that holds a holo sign block entity and opens that entity's menu when a player
 * uses it on the server. It has a single LIT state property, and LIGHT_LEVEL turns it into a light
 * level of 15 when true and 0 when false. The block entity writes LIT when its face slots change,
 * so the block lights up while something is being projected.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.holo_sign;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockWithEntity;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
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

public class NVLHoloSignBlock extends NVLBlockWithEntity {

    public NVLHoloSignBlock() {
        // Copies the crafting table's properties, replacing only the light level. LIGHT_LEVEL is a
        // static field, so it is set when the class loads, before any constructor runs.
        super(Blocks.CRAFTING_TABLE.properties().lightLevel(NVLHoloSignBlock.LIGHT_LEVEL));
        // Setting LIT here only works because createBlockStateDefinition added LIT to the state
        // definition.
        registerDefaultState(defaultBlockState().setValue(BlockStateProperties.LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BlockStateProperties.LIT);
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new NVLHoloSignBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player) {
        // Only the server opens the menu, and only when the entity at this position is a holo
        // sign. CONSUME is returned on both sides, including when no matching entity is found.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof NVLHoloSignBlockEntity entity) {
            player.openMenu(entity, pos);
        }
        return InteractionResult.CONSUME;
    }

    public static final ToIntFunction<BlockState> LIGHT_LEVEL = (state) -> state.getValue(BlockStateProperties.LIT) ? 15 : 0;
}
