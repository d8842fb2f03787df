// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.Set;
import java.util.function.Predicate;

public class Enchantment {
    private final Predicate<ItemStack> supported;

    public Enchantment(Predicate<ItemStack> supported) {
        this.supported = supported;
    }

    static Enchantment forItems(Set<Item> items) {
        return new Enchantment(s -> items.contains(s.getItem()));
    }

    public boolean canEnchant(ItemStack stack) { return supported.test(stack); }
}
