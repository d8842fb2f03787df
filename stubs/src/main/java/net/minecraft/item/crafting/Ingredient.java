// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

/** The stacks one recipe place accepts. */
public class Ingredient {
    private final ItemStack[] stacks;

    protected Ingredient(ItemStack... stacks) {
        this.stacks = stacks;
    }

    public ItemStack[] func_193365_a() {
        return stacks;
    }
}
