/*
 * Holds a shapeless recipe as an ordered list of ingredient stacks, filled from the constructor
 * arguments or from a comma-separated text line by loadFromString. getMatrix lays the first nine
 * into grid cells, getSources returns them all, and saveToString writes one entry per stack.
 */
package hu.tornetia.nvlblocks.dataclasses.recipes;

import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

public class NVLRecipeShapeless extends NVLRecipeBase {

    /**
     * Ordered ingredients; the text loader adds at most nine, while the varargs constructor has no
     * limit.
     */
    private ArrayList<ItemStack> sources = new ArrayList<ItemStack>();

    public NVLRecipeShapeless(ItemStack... elements) {

        for (int i = 0; i < elements.length; i++) {
            sources.add(elements[i]);
        }
    }

    public NVLRecipeShapeless(String line) {
        loadFromString(line);
    }

    @Override
    public Object[] getSources() {

        Object[] result = new Object[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            result[i] = sources.get(i);
        }
        return result;
    }

    /**
     * Returns the stack named before the ';', or null when the entry does not have exactly two
     * parts.
     */
    private ItemStack getStackFromPackedString(String s) {

        ItemStack result = null;
        String[] parts = s.split(";");
        if (parts.length == 2) {
            result = NVLModuleItemStackHelper.getStackFromString(parts[0]);
        }
        return result;
    }

    private int getNumFromPackedString(String s) {

        int result = 0;
        String[] parts = s.split(";");
        if (parts.length == 2) {
            // A count that is not a number gives 0, so the entry is skipped.
            try {
                result = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                result = 0;
            }
        }
        return result;
    }

    @Override
    public boolean loadFromString(String line) {

        // The first field is not read; each later "stack;count" entry adds the same stack count
        // times until nine are held, e.g. ",A;3,B;8" gives three A and six B. Entries with count 0
        // or an unknown stack add nothing.
        sources.clear();
        String[] parts = line.split(",");
        if (parts.length > 1) {
            int left = 9;
            for (int i = 1; i < parts.length; i++) {

                int n = getNumFromPackedString(parts[i]);

                if (n > 0) {
                    ItemStack s = getStackFromPackedString(parts[i]);
                    if (s != null) {
                        int j = 0;
                        while ((j < n) && (left > 0)) {
                            sources.add(s);
                            left--;
                            j++;
                        }
                    }
                }
            }
        }

        // True only if at least one stack was added.
        return !sources.isEmpty();
    }

    @Override
    public String saveToString() {

        String result = "";
        for (int i = 0; i < sources.size(); i++) {
            // One "stack;1" entry per source, as loadFromString reads them.
            result += "," + NVLModuleItemStackHelper.ItemStackToString(sources.get(i)) + ";1";
        }
        // substring(1) drops the leading comma; with no sources the text stays empty.
        return result.isEmpty() ? result : result.substring(1);
    }

    @Override
    public ItemStack[] getMatrix() {
        ItemStack[] result = new ItemStack[9];
        for (int i = 0; i < 9; i++) {
            // Cells past the end of the list are null; sources beyond the ninth are left out.
            result[i] = sources.size() > i ? sources.get(i) : null;
        }
        return result;
    }

    @Override
    public boolean isValid() {
        return !sources.isEmpty();
    }

}
