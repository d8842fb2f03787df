package hu.tornetia.nvlblocks.fabric.components.data_classes;

import java.util.ArrayList;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_3955;
import net.minecraft.class_8786;

/**
 * One way of filling a crafting recipe: the stacks of its filled cells, in order. An ingredient
 * that several items match gives its i-th item for variant i (the last one when it has fewer).
 * A compacter pattern fills a whole 2×2 or 3×3 grid with one item, as 9 ingots do a block.
 */
public class NVLRecipePattern {
    private final class_1799[] pattern;
    public final boolean isCompacter;

    public NVLRecipePattern(class_8786<class_3955> recipe, int i) {
        ArrayList<class_1799> cells = new ArrayList<>();
        for (class_1856 ingredient : recipe.comp_1933().method_8117()) {
            class_1799[] options = ingredient.method_8105();
            if (options.length > 0) {
                cells.add(options[Math.min(i, options.length - 1)]);
            }
        }
        pattern = cells.toArray(new class_1799[0]);
        boolean same = pattern.length == 4 || pattern.length == 9;
        for (int c = 1; c < pattern.length && same; c++) {
            same = pattern[c].method_7909() == pattern[0].method_7909();
        }
        isCompacter = same;
    }

    /**
     * The number of variants: the most items any one ingredient of the recipe matches.
     */
    public static int getRecipeNum(class_8786<class_3955> recipe) {
        int r = 0;
        for (class_1856 ingredient : recipe.comp_1933().method_8117()) {
            r = Math.max(r, ingredient.method_8105().length);
        }
        return r;
    }

    public class_1799[] getPattern() {
        return pattern;
    }

    public int ingredientCount() {
        return pattern.length;
    }
}
