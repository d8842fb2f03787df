// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;

import java.util.Map;

/** A shaped grid: its size and an ingredient per cell (EMPTY for a blank one). */
public record ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients) {
    public static ShapedRecipePattern of(Map<Character, Ingredient> key, String... rows) {
        NonNullList<Ingredient> cells = NonNullList.withSize(rows.length * rows[0].length(), Ingredient.EMPTY);
        for (int y = 0; y < rows.length; y++)
            for (int x = 0; x < rows[y].length(); x++)
                if (rows[y].charAt(x) != ' ') cells.set(y * rows[0].length() + x, key.get(rows[y].charAt(x)));
        return new ShapedRecipePattern(rows[0].length(), rows.length, cells);
    }
}
