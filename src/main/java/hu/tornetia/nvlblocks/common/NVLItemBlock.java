/*
 * ItemBlock paired with a block that adds one localised tooltip line, prefixed with "\247" and
 * "2".
 */
package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class NVLItemBlock extends ItemBlock implements NVLInterfaceLogger
{
    public NVLItemBlock(Block block)
    {
        super(block);
    }

    /**
     * Appends exactly one line per call; the key "name" goes through getLocalTextNoClass.
     */
    public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag)
    {
        list.add( "\247" + "2" + getLocalTextNoClass("name") );
    }
}
