// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** ShapelessRecipe: a result from ingredients in any cells. */
public class class_1867 implements class_3955 {
    private final class_1799 result;
    private final class_2371<class_1856> ingredients;

    public class_1867(class_1799 result, class_1856... ingredients) {
        this.result = result;
        this.ingredients = class_2371.method_10213(ingredients.length, class_1856.field_9017);
        for (int i = 0; i < ingredients.length; i++) this.ingredients.set(i, ingredients[i]);
    }

    @Override
    public class_2371<class_1856> method_8117() { return ingredients; }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) { return result.method_7972(); }
}
