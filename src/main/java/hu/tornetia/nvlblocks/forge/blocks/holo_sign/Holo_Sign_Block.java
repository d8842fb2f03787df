/*
 * Defines a block whose light level follows one boolean state property and which opens its block
 * entity's screen when used. The property starts false, and LIGHT_LEVEL maps it to 15 when true
 * and 0 otherwise. The block entity flips it as projection starts or stops.
 */
package hu.tornetia.nvlblocks.forge.blocks.holo_sign;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Block_With_Entity_Abstract;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class Holo_Sign_Block extends NVL_Block_With_Entity_Abstract {
	public Holo_Sign_Block() {
		// Copies the behaviour of an existing vanilla block and swaps in LIGHT_LEVEL as its light
		// emission, so light is read from the state each time rather than fixed.
		super(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_).m_60953_(LIGHT_LEVEL)); //sets block properties
		m_49959_(this.m_49966_().m_61124_(BlockStateProperties.f_61443_, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder){
		// The property has to be registered here; otherwise setting it in the default state in the
		// constructor would fail.
		pBuilder.m_61104_(BlockStateProperties.f_61443_);
	}

	@Override
	public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
		return new Holo_Sign_BlockEntity(pos, state);
	}

	@Override
	public InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Only the server side opens the screen, and the position is written into the open-screen
		// packet sent to the client.
		if(!level.f_46443_){
            if(level.m_7702_(pos) instanceof Holo_Sign_BlockEntity cbe) {
                NetworkHooks.openScreen((ServerPlayer) player, cbe, pos);
            }
		}
		// CONSUME is returned on both sides, including when no matching block entity is found at
		// the position.
		return InteractionResult.CONSUME;
	}

	public static final ToIntFunction<BlockState> LIGHT_LEVEL = (state) -> {
		return state.m_61143_(BlockStateProperties.f_61443_) ? 15 : 0;
	};

}
