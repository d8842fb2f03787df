/*
 * Base block whose entity may hold an inventory. It spills that inventory when the block is
 * destroyed and picks its explosion resistance by whether the inventory is empty.
 */
package hu.tornetia.nvlblocks.forge.components.base_classes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

abstract public class NVLBlockWithEntity extends NVLBlock implements EntityBlock {

    /**
     * Both resistances default to 5.0; they are protected and not final, so a subclass can make a
     * full container sturdier than an empty one.
     */
    protected float RESISTANCE_WHEN_NOT_EMPTY = 5.0f;
    protected float RESISTANCE_WHEN_EMPTY = 5.0f;

    public NVLBlockWithEntity(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected void onDestroyedEvent(BlockState state, Level level, BlockPos pos) {
        //Inventory drop
        if (!level.isClientSide()) {
            if (level.getBlockEntity(pos) instanceof NVLBlockEntityInventory bei) {
                bei.drops();
            }
        }
    }

    @Override
    protected float getExplosionResistanceEvent(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        float f;
        if (level.getBlockEntity(pos) instanceof NVLBlockEntityInventory bei) {
            // An empty inventory uses RESISTANCE_WHEN_EMPTY and one holding any item uses
            // RESISTANCE_WHEN_NOT_EMPTY.
            f = bei.isEmpty() ? RESISTANCE_WHEN_EMPTY : RESISTANCE_WHEN_NOT_EMPTY;
        } else {
            // Entities without an inventory fall back to the parent block's resistance.
            f = super.getExplosionResistanceEvent(state, level, pos, explosion);
        }
        return f;
    }
}
