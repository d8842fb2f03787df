// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** RecipeManager: the recipes the host adds (none built in). */
public class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    public void add(class_8786<?> recipe) { recipes.add(recipe); }

    @SuppressWarnings("unchecked")
    public <T extends class_1860> Collection<class_8786<T>> method_30027(class_3956<T> type) {
        List<class_8786<T>> r = new ArrayList<>();
        for (class_8786<?> e : recipes) if (e.value().method_17716() == type) r.add((class_8786<T>) e);
        return r;
    }
}
