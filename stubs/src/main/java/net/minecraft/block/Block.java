// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    private final Material material;
    private final IBlockState defaultState = () -> this;
    private float hardness;
    private float resistance;
    private String unlocalizedName = "";
    private SoundType soundType = SoundType.field_185848_a;
    private CreativeTabs tab;

    public Block(Material material) {
        this.material = material;
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    public Block func_149711_c(float hardness) {
        this.hardness = hardness;
        return this;
    }

    public Block func_149752_b(float resistance) {
        this.resistance = resistance;
        return this;
    }

    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        soundType = sound;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /**
     * The tool and level are ignored here, while Forge records them for the block's default state.
     */
    public void setHarvestLevel(String tool, int level) {
    }

    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider p ? p.func_149915_a(world, 0) : null;
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** Called as the block leaves the world; its tile entity goes with it. */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        world.func_175713_t(pos);
    }

    /**
     * Always 0 here, whereas the game returns the light value set for the block's state.
     */
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        return 0;
    }

    @Override
    public String toString() {
        return getRegistryName() != null ? getRegistryName().toString() : "tile." + unlocalizedName;
    }
}
