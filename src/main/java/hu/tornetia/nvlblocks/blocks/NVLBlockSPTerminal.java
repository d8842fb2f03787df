/*
 * Defines the spawn point terminal block. Activating it sets the player's spawn to the block the
 * player is standing in, in the current dimension, and on the client it also shows the coordinates
 * in chat. It creates an NVLEntitySPTerminal and overrides two state queries: one returns false
 * and the other an animated entity-block render type.
 */
package hu.tornetia.nvlblocks.blocks;

import hu.tornetia.nvlblocks.common.NVLBlockEntity;
import hu.tornetia.nvlblocks.common.modules.NVLModulePlayerHelper;
import hu.tornetia.nvlblocks.entities.NVLEntitySPTerminal;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class NVLBlockSPTerminal extends NVLBlockEntity
{
    /**
     * Constructor for the spawn point terminal.
     */
    public NVLBlockSPTerminal()
    {
        super(Material.field_151576_e);
        this.func_149711_c(1.0F);
        this.setHarvestLevel("pickaxe", 0);
        this.setName("SPTerminal");
    }


    /**
     * Returns a referene to the entity
     * @param world current world
     * @param id the metadata for the block
     * @return NVLEntitySPTerminal reference
     */
    @Override
    public TileEntity func_149915_a(World world, int id)
    {
        return new NVLEntitySPTerminal();
    }


    /**
     * Returns false for every block state.
     */
    public boolean func_149662_c(IBlockState blockState)
    {
        return false;
    }


    /**
     * Every state reports ENTITYBLOCK_ANIMATED, whatever its properties.
     */
    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }


    /**
     * Always returns true, whatever hand, face or hit point is given. The spawn point comes from
     * the player's own position, not from the clicked block.
     */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Floored to the block the player stands in. For example, x = 3.7 gives 3 and x = -3.4
        // gives -4.
        BlockPos playerPos = new BlockPos( (int)Math.floor(player.field_70165_t), (int)Math.floor(player.field_70163_u), (int)Math.floor(player.field_70161_v) );
        // True is passed as the second argument, and the dimension id comes from the world this
        // call runs in.
        player.setSpawnChunk(playerPos, true, world.field_73011_w.getDimension());
        // Only the chat message is limited to the client side; the spawn call above runs on
        // whichever side executes this. For example, a player at (3.7, 64.0, -3.4) sees the
        // localised "SetSpawn" text followed by "3:64:-4".
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            NVLModulePlayerHelper.addChatMessage(player, getLocalText("SetSpawn") + playerPos.func_177958_n() + ":" + playerPos.func_177956_o() + ":" + playerPos.func_177952_p());
        }
        return true;
    }

}
