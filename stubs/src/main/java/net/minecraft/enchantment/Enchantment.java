// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** An enchantment, known by its name; it goes on the items its test accepts. */
public class Enchantment {
    static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    private final String name;
    private final Predicate<Item> applies;

    public Enchantment(String name, Predicate<Item> applies) {
        this.name = name;
        this.applies = applies;
        BY_NAME.put(name, this);
    }

    /** Whether it can go on the stack's item. */
    public boolean func_92089_a(ItemStack stack) {
        return applies.test(stack.func_77973_b());
    }

    @Override
    public String toString() {
        return name;
    }
}
