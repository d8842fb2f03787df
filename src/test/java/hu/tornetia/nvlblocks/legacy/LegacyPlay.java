package hu.tornetia.nvlblocks.legacy;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

import java.util.Arrays;
import java.util.List;

/** What a player does in the legacy program's worlds: place a block, use it, click its slots. */
final class LegacyPlay {
    private LegacyPlay() {
    }

    static EntityPlayer player(World world) {
        return new EntityPlayerMP(world, "Steve");
    }

    /** Places the block and right-clicks it; returns the container the player got open. */
    static Container placeAndUse(World world, BlockPos pos, Block block, EntityPlayer player) {
        world.func_175656_a(pos, block.func_176223_P());
        block.func_180639_a(world, pos, block.func_176223_P(), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        return player.field_71070_bA;
    }

    /** A left click on the container's slot with that stack carried; returns what is carried after. */
    static ItemStack click(Container c, int slot, EntityPlayer player, ItemStack carried) {
        player.field_71071_by.func_70437_b(carried);
        c.func_184996_a(slot, 0, ClickType.PICKUP, player);
        return player.field_71071_by.func_70445_o();
    }

    /** One pull of a hopper below a plain inventory: one item from the first reachable slot that holds one. */
    static ItemStack hopperPull(IInventory inv) {
        for (int i = 0; i < inv.func_70302_i_(); i++)
            if (!inv.func_70301_a(i).func_190926_b())
                return inv.func_70298_a(i, 1);
        return ItemStack.field_190927_a;
    }

    static void shiftClick(Container c, int slot, EntityPlayer player) {
        c.func_184996_a(slot, 0, ClickType.QUICK_MOVE, player);
    }

    static void tick(World world, int times) {
        for (int i = 0; i < times; i++)
            world.func_72939_s();
    }

    static Item item(String name, int maxStack) {
        Item item = new Item().setRegistryName(name);
        item.func_77625_d(maxStack);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    /** A shaped crafting recipe of the given width, its places in rows; empty stacks are empty places. */
    static IRecipe recipe(String name, ItemStack output, int width, ItemStack... places) {
        return new Shaped(output, width, places).setRegistryName(name);
    }

    static void addRecipe(String name, ItemStack output, int width, ItemStack... places) {
        ForgeRegistries.RECIPES.register(recipe(name, output, width, places));
    }

    static void addShapeless(String name, ItemStack output, ItemStack... places) {
        ForgeRegistries.RECIPES.register(new Recipe(output, places).setRegistryName(name));
    }

    private static class Recipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
        private final ItemStack output;
        final List<Ingredient> ingredients;

        Recipe(ItemStack output, ItemStack... places) {
            this.output = output;
            this.ingredients = Arrays.stream(places).map(s -> (Ingredient) new Ingredient(s.func_190926_b() ? new ItemStack[0] : new ItemStack[] {s}) {}).toList();
        }

        public ItemStack func_77571_b() { return output; }

        public List<Ingredient> func_192400_c() { return ingredients; }
    }

    private static final class Shaped extends Recipe implements IShapedRecipe {
        private final int width;

        Shaped(ItemStack output, int width, ItemStack... places) {
            super(output, places);
            this.width = width;
        }

        public int getRecipeWidth() { return width; }

        public int getRecipeHeight() { return ingredients.size() / width; }
    }
}
