// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Enchantments live in the stack's tag as a list of {id, lvl}: "ench" on an item, "StoredEnchantments"
 * on an enchanted book.
 */
public class EnchantmentHelper {
    static String key(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemEnchantedBook ? "StoredEnchantments" : "ench";
    }

    /** The stack's enchantments with their levels, in the order they were put on. */
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> r = new LinkedHashMap<>();
        NBTTagList list = stack.func_77942_o() ? stack.func_77978_p().func_150295_c(key(stack), 10) : new NBTTagList();
        for (int i = 0; i < list.func_74745_c(); i++) {
            Enchantment e = Enchantment.BY_NAME.get(list.func_150305_b(i).func_74779_i("id"));
            if (e != null)
                r.put(e, list.func_150305_b(i).func_74762_e("lvl"));
        }
        return r;
    }

    /**
     * Puts exactly these enchantments on an item. An enchanted book only gains them: it keeps what
     * it stores, and of one enchantment the higher level stays.
     */
    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        Map<Enchantment, Integer> all = stack.func_77973_b() instanceof ItemEnchantedBook ? func_82781_a(stack) : new LinkedHashMap<>();
        enchantments.forEach((e, lvl) -> all.merge(e, lvl, Math::max));
        NBTTagList list = new NBTTagList();
        all.forEach((e, lvl) -> {
            NBTTagCompound c = new NBTTagCompound();
            c.func_74778_a("id", e.toString());
            c.func_74768_a("lvl", lvl);
            list.func_74742_a(c);
        });
        if (!stack.func_77942_o())
            stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74782_a(key(stack), list);
    }
}
