// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The vanilla blocks the mod and its tests name. */
public class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().sound(SoundType.STONE).explosionResistance(6)));
    public static final Block IRON_BLOCK = register("iron_block", new Block(BlockBehaviour.Properties.of().sound(SoundType.METAL).explosionResistance(6)));
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(BlockBehaviour.Properties.of().sound(SoundType.WOOD).explosionResistance(2.5f)));
    public static final Block GLASS_PANE = register("glass_pane", new Block(BlockBehaviour.Properties.of().sound(SoundType.GLASS).explosionResistance(0.3f).noOcclusion()));
    public static final Block LAPIS_BLOCK = register("lapis_block", new Block(BlockBehaviour.Properties.of().explosionResistance(3)));
    /**
     * A plain Block here with no block entity, so setBlock makes none; in the game the hopper has
     * its own block entity.
     */
    public static final Block HOPPER = register("hopper", new Block(BlockBehaviour.Properties.of().sound(SoundType.METAL).explosionResistance(4.8f).noOcclusion()));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
