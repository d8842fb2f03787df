// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The vanilla items the mod and its tests name. */
public class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item IRON_BLOCK = block(Blocks.IRON_BLOCK);
    public static final Item CRAFTING_TABLE = block(Blocks.CRAFTING_TABLE);
    public static final Item GLASS_PANE = block(Blocks.GLASS_PANE);
    public static final Item HOPPER = block(Blocks.HOPPER);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item IRON_INGOT = item("iron_ingot");
    /**
     * Stone bricks, dandelion and lilac are plain items with no block here, so BY_BLOCK has no
     * entry for them; in the game they are block items. Book and the dyes are also plain items,
     * not the game's book and dye item classes.
     */
    public static final Item STONE_BRICKS = item("stone_bricks");
    public static final Item DANDELION = item("dandelion");
    public static final Item LILAC = item("lilac");
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item(new Item.Properties().stacksTo(1)));
    public static final Item BOOK = item("book");
    public static final Item LAPIS_LAZULI = item("lapis_lazuli");
    public static final Item LAPIS_BLOCK = block(Blocks.LAPIS_BLOCK);
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item(new Item.Properties().durability(1561)));
    public static final Item WHITE_DYE = item("white_dye");
    public static final Item ORANGE_DYE = item("orange_dye");
    public static final Item MAGENTA_DYE = item("magenta_dye");
    public static final Item LIGHT_BLUE_DYE = item("light_blue_dye");
    public static final Item YELLOW_DYE = item("yellow_dye");
    public static final Item LIME_DYE = item("lime_dye");
    public static final Item PINK_DYE = item("pink_dye");
    public static final Item GRAY_DYE = item("gray_dye");
    public static final Item LIGHT_GRAY_DYE = item("light_gray_dye");
    public static final Item CYAN_DYE = item("cyan_dye");
    public static final Item PURPLE_DYE = item("purple_dye");
    public static final Item BLUE_DYE = item("blue_dye");
    public static final Item BROWN_DYE = item("brown_dye");
    public static final Item GREEN_DYE = item("green_dye");
    public static final Item RED_DYE = item("red_dye");
    public static final Item BLACK_DYE = item("black_dye");

    private static Item item(String name) { return register(name, new Item(new Item.Properties())); }

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
