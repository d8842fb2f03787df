/*
 * Base for blocks backed by a block entity that hooks destruction and explosion handling: a
 * container entity at the block's position drops its contents on destruction, and its m_7983_()
 * result picks which of two overridable resistance values applies.
 */
package hu.tornetia.nvlblocks.forge.components.abstract_classes;

import hu.tornetia.nvlblocks.forge.components.block_entities.NVL_BlockEntity_With_Container;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

abstract public class NVL_Block_With_Entity_Abstract extends NVL_Block_Abstract implements EntityBlock {

    /**
     * If container is not empty, explosion resistance
     */
    protected float RESISTANCE_WHEN_NOT_EMPTY = 5F;

    /**
     * If container is empty, explosion resistance
     */
    protected float RESISTANCE_WHEN_EMPTY = 5F;

    public NVL_Block_With_Entity_Abstract(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public void onDestroyedEvent(BlockState state, Level level, BlockPos pos) {
        // Drops run only when f_46443_ is false, and only if the entity at pos is a container; any
        // other entity or none is ignored.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof NVL_BlockEntity_With_Container bei) {
            bei.drops();
        }

    }

    @Override
    public float getExplosionResistanceEvent(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        float f;
        BlockEntity te = level.m_7702_(pos);
        if (te instanceof NVL_BlockEntity_With_Container bei) {
            // A true m_7983_() picks RESISTANCE_WHEN_EMPTY; both fields default to 5F, so a
            // subclass must change one for the contents to matter.
            f = bei.m_7983_() ? RESISTANCE_WHEN_EMPTY : RESISTANCE_WHEN_NOT_EMPTY;
        } else {
            f = super.getExplosionResistanceEvent(state, level, pos, explosion);
        }
        return f;

    }

}
