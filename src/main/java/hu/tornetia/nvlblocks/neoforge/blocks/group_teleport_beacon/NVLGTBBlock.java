/*
 * Defines a block with a two-valued state property that sets its light level and a block entity
 * that does the beacon's work. A plain use on the server opens the block entity's menu. A use with
 * an NVLItemGT item copies the ID and group from the item to a free beacon, or from an assigned
 * beacon back to the item. The static setState is how other code switches the shown state, and
 * breaking the block forwards to the block entity's destroy.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockWithEntity;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.neoforge.items.NVLItemGT;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.NotNull;

public class NVLGTBBlock extends NVLBlockWithEntity {
    /**
     * Registered in createBlockStateDefinition and set to INACTIVE in the default state; setState
     * and getLightEmission read it.
     */
    public static EnumProperty<NVLGTBStates> GTB_STATE = EnumProperty.create("gtbstate", NVLGTBStates.class);

    public NVLGTBBlock() {
        // noOcclusion keeps this block from hiding the faces of neighbouring blocks, unlike a
        // plain iron block.
        super(Blocks.IRON_BLOCK.properties().noOcclusion());

        // The default must set GTB_STATE, because setValue throws for a property the state
        // definition lacks.
        registerDefaultState(this.getStateDefinition().any()
                .setValue(GTB_STATE, NVLGTBStates.INACTIVE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        pBuilder.add(GTB_STATE);
    }

    /**
     * Does nothing on the client or with a null level. The block at pos must carry GTB_STATE,
     * since getValue throws otherwise. Skipping equal values avoids a needless block update that
     * UPDATE_ALL would send to neighbours and clients.
     */
    static public void setState(Level level, BlockPos pos, NVLGTBStates newState) {
        if (level != null && !level.isClientSide) {
            BlockState state = level.getBlockState(pos);

            if (state.getValue(GTB_STATE) != newState) {
                state = state.setValue(GTB_STATE, newState);

                level.setBlock(pos, state, Block.UPDATE_ALL);
            }
        }
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new NVLGTBBlockEntity(pPos, pState);
    }

    @Override
    protected InteractionResult onUseEvent(BlockState state, Level level, BlockPos pos, Player player) {
        // The menu opens only on the server, but CONSUME is returned on both sides so the click is
        // not handled further.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof NVLGTBBlockEntity cbe) {
            player.openMenu(cbe, pos);
        }

        return InteractionResult.CONSUME;
    }

    @Override
    protected ItemInteractionResult onUseWithItemEvent(ItemStack pStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand pHand) {
        // Stays as the default block interaction for any other item, or when no beacon entity sits
        // at pos.
        ItemInteractionResult r = ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;

        if (pStack.getItem() instanceof NVLItemGT) {
            BlockEntity be = level.getBlockEntity(pos);

            if (be instanceof NVLGTBBlockEntity gtbe) {
                if (!level.isClientSide) {
                    NVLItemGT.GTProperties props = NVLItemGT.getProperties(pStack);

                    if (gtbe.getGroupName().isEmpty()) {
                        // GTB is free -> copy ID/Group to the GTB if available

                        if (props.groupName().isEmpty()) {
                            // An item without a group leaves the beacon free but still ends in
                            // SUCCESS.
                            player.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "gt.not_set", NVLConfig.MSG_COLOR));
                        } else {
                            // setFromDevice returns the name it stored. This can be the registry's
                            // name for the item's ID, for example item (A, "x") with registry A
                            // named "y" gives "y", so the item is rewritten to (A, "y").
                            String newName = gtbe.setFromDevice(props);

                            // If GTB Group was renamed -> change the name on the Item too.
                            if (!newName.isEmpty() && !newName.equals(props.groupName()))
                                NVLItemGT.setProperties(pStack, new NVLItemGT.GTProperties(props.ID(), newName));

                            player.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "gt.block_set", NVLConfig.MSG_COLOR));
                        }
                    } else {
                        // GTB is active -> copy ID/Group from GTB to Item

                        NVLItemGT.setProperties(pStack, new NVLItemGT.GTProperties(gtbe.getID(), gtbe.getGroupName()));

                        player.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "gt.item_set", NVLConfig.MSG_COLOR));
                    }
                }
                // Returned on both sides whenever a beacon entity is present, though only the
                // server changes the item and block.
                r = ItemInteractionResult.SUCCESS;
            }
        }

        return r;
    }

    @Override
    protected void onDestroyedEvent(BlockState state, Level level, BlockPos pos) {
        // Runs on the server only; destroy clears the registry position if it still points here.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof NVLGTBBlockEntity gt_be) {
            gt_be.destroy();
        }
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // The same helper-chosen ticker is returned for every entity type, selected only by level.
        return NVLInterfaceTickableBlockEntity.getTickerHelper(level);
    }

    @Override
    public int getLightEmission(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        // ACTIVE gives light level 10, INACTIVE gives 0.
        return state.getValue(GTB_STATE) == NVLGTBStates.INACTIVE ? 0 : 10;
    }
}
