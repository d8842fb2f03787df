/*
 * Declares a block with no behavior of its own; everything about it comes from the properties
 * chain handed to NVL_Block_Abstract in the constructor.
 */
package hu.tornetia.nvlblocks.forge.blocks.emergency_teleport_point_terminal;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Block_Abstract;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ETPT_Block extends NVL_Block_Abstract {
    public ETPT_Block() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56742_).m_155956_(6.0F).m_60955_());
    }

}
