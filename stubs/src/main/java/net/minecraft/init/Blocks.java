// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla blocks the mod names, registered with their item forms. */
public class Blocks {
    public static final Block field_150486_ae = block("minecraft:chest", Material.field_151575_d);
    public static final Block field_150339_S = block("minecraft:iron_block", Material.field_151573_f);
    public static final Block field_150340_R = block("minecraft:gold_block", Material.field_151573_f);
    public static final Block field_150484_ah = block("minecraft:diamond_block", Material.field_151573_f);
    public static final Block field_150451_bX = block("minecraft:redstone_block", Material.field_151573_f);
    public static final Block field_150368_y = block("minecraft:lapis_block", Material.field_151576_e);
    public static final Block field_150336_V = block("minecraft:brick_block", Material.field_151576_e);
    public static final Block field_150426_aN = block("minecraft:glowstone", Material.field_151592_s);
    public static final Block field_150354_m = block("minecraft:sand", Material.field_151576_e);
    public static final Block field_150322_A = block("minecraft:sandstone", Material.field_151576_e);
    public static final Block field_150371_ca = block("minecraft:quartz_block", Material.field_151576_e);
    public static final Block field_150385_bj = block("minecraft:nether_brick", Material.field_151576_e);
    public static final Block field_150402_ci = block("minecraft:coal_block", Material.field_151576_e);
    /** The stained glass panes; the damage is the colour. */
    public static final Block field_150397_co = block("minecraft:stained_glass_pane", Material.field_151592_s);
    public static final Block field_150475_bE = block("minecraft:emerald_block", Material.field_151573_f);

    /**
     * Each entry is a new plain Block with its item form, so chest, sand or pane behaviour is
     * absent; the game looks up its registered block classes instead.
     */
    private static Block block(String name, Material material) {
        Block block = new Block(material).setRegistryName(name);
        ForgeRegistries.BLOCKS.register(block);
        ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(name));
        return block;
    }
}
