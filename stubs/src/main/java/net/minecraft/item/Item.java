// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>(ForgeRegistries.ITEMS);
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    int maxStackSize = 64;
    private String unlocalizedName = "";
    private CreativeTabs tab;

    /** The item form of a block, or null when it has none. */
    public static Item func_150898_a(Block block) {
        return BLOCK_TO_ITEM.get(block);
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /** Whether enchantments can go on it: items that stack to one take them. */
    public boolean func_77616_k(ItemStack stack) {
        return maxStackSize == 1;
    }

    public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {
        return false;
    }

    @Override
    public String toString() {
        return getRegistryName() != null ? getRegistryName().toString() : "item." + unlocalizedName;
    }
}
