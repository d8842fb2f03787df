package hu.tornetia.nvlblocks.dataclasses.recipes;

import net.minecraft.item.ItemStack;

/**
 * A crafting recipe in the mod's own form, kept as one line of text: a leading field (the
 * output, which the recipe manager writes and reads), then what saveToString writes.
 */
public abstract class NVLRecipeBase {

    /**
     * The nine cells of the crafting grid, row by row; null where a cell is empty.
     */
    public abstract ItemStack[] getMatrix();

    public abstract boolean loadFromString(String line);

    public abstract String saveToString();

    public abstract Object[] getSources();

    public abstract boolean isValid();
}
