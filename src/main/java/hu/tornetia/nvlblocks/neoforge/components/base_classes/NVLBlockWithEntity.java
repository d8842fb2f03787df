/*
 * Block base for blocks that carry a block entity: on destruction on the server it asks an
 * NVLBlockEntityInventory at the same position to drop its contents. Its explosion resistance
 * depends on whether that inventory is empty, and falls back to the parent's value when the entity
 * is missing or of another type.
 */
package hu.tornetia.nvlblocks.neoforge.components.base_classes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class NVLBlockWithEntity extends NVLBlock implements EntityBlock {
    /**
     * Both default to 5, so emptiness changes nothing until a subclass sets different values.
     */
    protected float RESISTANCE_WHEN_NOT_EMPTY = 5;
    protected float RESISTANCE_WHEN_EMPTY = 5;
    
    public NVLBlockWithEntity(BlockBehaviour.Properties props) {
        super(props);
    }
    
    @Override
    protected void onDestroyedEvent(BlockState state, Level level, BlockPos pos) {
        // Drops are spawned only on the logical server; the client copy of the world skips this.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof NVLBlockEntityInventory bei) {
            bei.drops();
        }
    }
    
    @Override
    protected float getExplosionResistanceEvent(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        float f = 0;
        if (level.getBlockEntity(pos) instanceof NVLBlockEntityInventory bei) {
            f = (bei.isEmpty()) ? RESISTANCE_WHEN_EMPTY : RESISTANCE_WHEN_NOT_EMPTY;
        } else {
            f = super.getExplosionResistanceEvent(state, level, pos, explosion);
        }
        return f;
    }
}
