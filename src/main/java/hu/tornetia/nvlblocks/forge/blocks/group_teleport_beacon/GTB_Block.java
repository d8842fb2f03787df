package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Block_With_Entity_Abstract;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Tickable_BlockEntity;
import hu.tornetia.nvlblocks.forge.items.GT_Item;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Beacon block backed by a GTB_BlockEntity. Its GTB_STATE sets the light level and is written only
 * through setState.
 */
public class GTB_Block extends NVL_Block_With_Entity_Abstract {
    //Properties
    public static EnumProperty<GTB_States> GTB_STATE = EnumProperty.m_61587_( "gtbstate", GTB_States.class );

    //Constructor
    public GTB_Block() {
        // The light level is read from GTB_STATE, so switching between ACTIVE and INACTIVE changes
        // brightness without swapping the block.
        super( BlockBehaviour.Properties.m_60926_( Blocks.f_50075_).m_60955_().m_60953_(createLightLevelFromBlockState()));
        // New beacons start INACTIVE. GTB_STATE is added in m_7926_, which makes this default
        // valid.
        m_49959_(
                (BlockState) this.f_49792_.m_61090_()
                        .m_61124_(GTB_STATE, GTB_States.INACTIVE));

    }

    // Define BlockState properties
    protected void m_7926_( StateDefinition.Builder<Block, BlockState> pBuilder ) {
        pBuilder.m_61104_(GTB_STATE);
    }

    /**
     * Each state's light level comes from GTB_States.getLightLevel.
     */
    public static ToIntFunction<BlockState> createLightLevelFromBlockState() {
        return state -> GTB_States.getLightLevel(state.m_61143_(GTB_STATE));
    }

    /**
     * Does nothing for a null level or on the client side. It writes only when the state really
     * differs, which avoids a block update and client resync on every call.
     */
    public static void setState( Level level, BlockPos pos, GTB_States newState){
        if( level != null && !level.f_46443_) {
            BlockState state = level.m_8055_( pos );
            if( state.m_61143_(GTB_STATE) != newState ) {
                state = state.m_61124_(GTB_STATE, newState );
                // Flag 3 updates neighbours and sends the change to clients.
                level.m_7731_(pos, state, 3 );
            }
        }
    }


    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new GTB_BlockEntity(pPos, pState);
    }

    @Override
    public InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                        BlockHitResult hit) {
        // CONSUME is kept on the client and when no GTB_BlockEntity is found. Only a held GT_Item
        // changes it.
        InteractionResult r = InteractionResult.CONSUME;
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            if( be instanceof GTB_BlockEntity cbe) {
                ItemStack held = player.m_21120_(hand);
                if (held.m_41720_() instanceof GT_Item) {
                    // PASS lets the GT_Item handle the click itself instead of opening the menu.
                    r = InteractionResult.PASS;
                } else {
                    // The cast holds because this branch runs only on the server. The extra pos is
                    // what GTB_Menu's buffer constructor reads back.
                    NetworkHooks.openScreen((ServerPlayer) player, cbe, pos);
                }
            }
        }
        return r;
    }

    @Override
    public void onDestroyedEvent(BlockState state, Level level, BlockPos pos) {
        if(!level.f_46443_) {
            BlockEntity be =  level.m_7702_(pos);
            if( be instanceof GTB_BlockEntity gt_be) {
                // Removes this beacon's registry entry by both ID and position.
                gt_be.destroy(pos);
            }
        }
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        return NVL_Interface_Tickable_BlockEntity.getTickerHelper(level);
    }
}
