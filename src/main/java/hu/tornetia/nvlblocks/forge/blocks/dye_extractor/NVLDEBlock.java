/*
 * Defines the dye-extractor block, which takes hopper block properties without occlusion and is
 * backed by an NVLDEBlockEntity. Using it opens that entity's menu on the server, and ticking is
 * handed to the shared tickable helper so the entity's tick runs.
 */
package hu.tornetia.nvlblocks.forge.blocks.dye_extractor;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockWithEntity;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceTickableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("deprecation")
public class NVLDEBlock extends NVLBlockWithEntity {

    public NVLDEBlock() {
        // Starts from the hopper's properties; noOcclusion keeps neighbouring faces rendered
        // behind the non-full shape.
        super(Blocks.HOPPER.properties().noOcclusion());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new NVLDEBlockEntity(pPos, pState);
    }

    @Override
    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player) {
        // Opening a menu is server work, and the ServerPlayer cast is only valid on that side.
        if (!level.isClientSide) {
            // The instanceof check skips a missing or foreign block entity instead of failing.
            if (level.getBlockEntity(pos) instanceof NVLDEBlockEntity cbe)
                ((ServerPlayer) player).openMenu(cbe, pos);
        }
        // CONSUME is returned on both sides, so the use is never passed on to held items.
        return InteractionResult.CONSUME;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // Only the level goes to the helper; the state and type parameters are ignored.
        return NVLInterfaceTickableBlockEntity.getTickerHelper(level);
    }

}
