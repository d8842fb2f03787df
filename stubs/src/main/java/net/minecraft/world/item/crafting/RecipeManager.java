// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

/** The recipes the server loaded; the host or a data pack puts them in, none are built in. */
public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void replaceRecipes(Iterable<RecipeHolder<?>> newRecipes) {
        recipes.clear();
        newRecipes.forEach(recipes::add);
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> r = new ArrayList<>();
        for (RecipeHolder<?> h : recipes) if (h.value().getType() == type) r.add((RecipeHolder<T>) h);
        return r;
    }
}
