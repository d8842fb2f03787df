/*
 * Ties the group teleport beacon block to its NVLGTBBlockEntity. One block entity is created per
 * placed block, and a plain use opens its menu on the server. A use while holding an NVLItemGT is
 * left to the item, and destroying the block removes its registry entry. The block entity switches
 * the block between INACTIVE and ACTIVE, and the block update sent by setBlock carries that state
 * to clients.
 */
package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockWithEntity;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.forge.items.NVLItemGT;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Beacon block backed by a NVLGTBBlockEntity. Its GTB_STATE sets the light level and is written only
 * through setState.
 */
public class NVLGTBBlock extends NVLBlockWithEntity {
    //Properties
    public static EnumProperty<NVLGTBStates> GTB_STATE = EnumProperty.create( "gtbstate", NVLGTBStates.class );

    //Constructor
    public NVLGTBBlock() {
        // The light function reads GTB_STATE from whatever state it is given, so it relies on
        // every state of this block carrying that property.
        super( BlockBehaviour.Properties.ofFullCopy( Blocks.IRON_BLOCK).noOcclusion().lightLevel(createLightLevelFromBlockState()));
        // New beacons start INACTIVE. GTB_STATE is added in createBlockStateDefinition, which makes this default
        // valid.
        registerDefaultState(
                this.stateDefinition.any()
                        .setValue(GTB_STATE, NVLGTBStates.INACTIVE));

    }

    // Define BlockState properties
    protected void createBlockStateDefinition( StateDefinition.Builder<Block, BlockState> pBuilder ) {
        // Without this line, setValue on GTB_STATE in the constructor and in setState would throw,
        // because the states would not contain the property.
        pBuilder.add(GTB_STATE);
    }

    /**
     * Each state's light level comes from NVLGTBStates.getLightLevel.
     */
    public static ToIntFunction<BlockState> createLightLevelFromBlockState() {
        return state -> NVLGTBStates.getLightLevel(state.getValue(GTB_STATE));
    }

    /**
     * Does nothing on a null level or on the client, so clients only see the new state through the
     * server's block update.
     */
    public static void setState( Level level, BlockPos pos, NVLGTBStates newState){
        if( level != null && !level.isClientSide) {
            // Expects pos to hold this block; getValue would throw for a state without GTB_STATE.
            BlockState state = level.getBlockState( pos );
            // Skipping an unchanged state avoids a needless setBlock and the neighbour and client
            // updates that Block.UPDATE_ALL would trigger.
            if( state.getValue(GTB_STATE) != newState ) {
                state = state.setValue(GTB_STATE, newState );
                level.setBlock(pos, state, Block.UPDATE_ALL );
            }
        }
    }


    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new NVLGTBBlockEntity(pPos, pState);
    }

    @Override
    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player) {
        // CONSUME is kept on the client and when no NVLGTBBlockEntity is found.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof NVLGTBBlockEntity cbe) {
            // The extra pos is what NVLGTBMenu's buffer constructor reads back.
            player.openMenu(cbe, pos);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    protected ItemInteractionResult onUseWithItemEvent(ItemStack held, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        // A held NVLItemGT handles the click itself instead of opening the menu.
        return held.getItem() instanceof NVLItemGT && level.getBlockEntity(pos) instanceof NVLGTBBlockEntity
                ? ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION
                : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void onDestroyedEvent(BlockState state, Level level, BlockPos pos) {
        // Registry cleanup runs only on the server; if no NVLGTBBlockEntity is found at pos,
        // nothing is removed.
        if(!level.isClientSide) {
            BlockEntity be =  level.getBlockEntity(pos);
            if( be instanceof NVLGTBBlockEntity gt_be) {
                // Passing pos lets the registry also drop an entry recorded at this position under
                // a different ID.
                gt_be.destroy(pos);
            }
        }
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // NVLGTBBlockEntity.tick returns at once on the client, so any ticker returned there does
        // no work.
        return NVLInterfaceTickableBlockEntity.getTickerHelper(level);
    }
}
