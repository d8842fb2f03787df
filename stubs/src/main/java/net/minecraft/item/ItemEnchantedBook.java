// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.item;

import java.util.Map;

import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;

/** A book that stores enchantments. */
public class ItemEnchantedBook extends Item {
    /** A book's enchantments are stored, not put on it. */
    @Override
    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    /** Stores the enchantment on the book, unless it holds that one at the same or a higher level. */
    public static void func_92115_a(ItemStack book, EnchantmentData data) {
        Map<Enchantment, Integer> stored = EnchantmentHelper.func_82781_a(book);
        if (stored.getOrDefault(data.field_76302_b, 0) < data.field_76309_a) {
            stored.put(data.field_76302_b, data.field_76309_a);
            EnchantmentHelper.func_82782_a(stored, book);
        }
    }

    /** A new enchanted book holding the enchantment. */
    public static ItemStack func_92111_a(EnchantmentData data) {
        ItemStack book = new ItemStack(Items.field_151134_bR);
        func_92115_a(book, data);
        return book;
    }
}
