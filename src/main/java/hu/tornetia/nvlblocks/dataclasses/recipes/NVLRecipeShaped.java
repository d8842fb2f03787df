/*
 * Holds a crafting recipe for a three-by-three grid as a map code, whose first nine characters
 * name the cells, and a map from each character to an item stack. The recipe is built from a map
 * code followed by key/ingredient pairs, or from a comma-separated text line through
 * loadFromString. getMatrix turns the two fields into nine cells, getSources returns the pairs in
 * flat form, and isValid only checks that a map code is set.
 */
package hu.tornetia.nvlblocks.dataclasses.recipes;

import hu.tornetia.nvlblocks.NVLBlocks;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class NVLRecipeShaped extends NVLRecipeBase {

    /**
     * Cell layout; after either loader it has at least nine characters, or it is empty when a text
     * load fails.
     */
    public String mapCode = "";
    /**
     * Keys are cell characters; a later entry with the same key replaces the earlier one.
     */
    private HashMap<Character, ItemStack> elements = new HashMap<Character, ItemStack>();

    public NVLRecipeShaped(String newMapCode, Object... elements) {

        // Pending key; '.' means none, so '.' can never become a key and always stays an empty
        // cell.
        Character temp = '.';

        mapCode = newMapCode;
        if (mapCode.length() < 9) {
            int missing = 9 - mapCode.length();
            for (int j = 0; j < missing; j++) {
                mapCode += '.';
            }
        }

        // Arguments are read as a key followed by its ingredient, e.g. ('A', block, 'B', item)
        // maps A and B; an ingredient with no pending key is ignored, and of two keys in a row
        // only the second counts.
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof Character) {
                temp = (Character) elements[i];
            }
            if (elements[i] instanceof Block) {
                if (temp != '.') {
                    addElement(temp, (Block) elements[i]);
                    temp = '.';
                }
            }
            if (elements[i] instanceof ItemStack) {
                if (temp != '.') {
                    addElement(temp, (ItemStack) elements[i]);
                    temp = '.';
                }
            }
            if (elements[i] instanceof Item) {
                if (temp != '.') {
                    addElement(temp, (Item) elements[i]);
                    temp = '.';
                }
            }
        }
    }

    public NVLRecipeShaped(String line) {
        loadFromString(line);
    }

    private void addElement(Character code, ItemStack part) {
        elements.put(code, part);
    }

    private void addElement(Character code, Block block) {
        elements.put(code, new ItemStack(block));
    }

    private void addElement(Character code, Item item) {
        elements.put(code, new ItemStack(item));
    }

    @Override
    public ItemStack[] getMatrix() {

        ItemStack[] result = new ItemStack[9];

        // Cell i uses character i, so characters past the ninth are ignored, and a character with
        // no element, such as '.', gives null.
        for (int i = 0; i < 9; i++) {
            char c = mapCode.charAt(i);
            if (elements.containsKey(c)) {
                result[i] = elements.get(c).func_77946_l();
            } else {
                result[i] = null;
            }
        }

        return result;
    }

    @Override
    public boolean loadFromString(String line) {

        boolean result = false;
        mapCode = "";
        elements.clear();

        // The first field is not read, the second is the map code, and the rest are key;stack
        // entries, so at least one entry is required, e.g. "x,AB,A;stack".
        String[] parts = line.split(",");
        if (parts.length > 2) {
            mapCode = parts[1];
            // Short codes are padded to nine cells, as the element constructor does.
            while (mapCode.length() < 9) {
                mapCode += '.';
            }
            result = true;
            // Stops at the first bad entry; entries already added stay in the map.
            for (int i = 2; (i < parts.length) && result; i++) {

                String[] itemParts = parts[i].split(";");
                if (itemParts.length == 2 && !itemParts[0].isEmpty()) {

                    Character c = itemParts[0].charAt(0);
                    ItemStack s = NVLModuleItemStackHelper.getStackFromString(itemParts[1]);
                    if (s != null) {
                        elements.put(c, s);
                    } else {
                        result = false;
                        NVLBlocks.nvlLogger.logLine("NVLRecipeShaped", " loadFromString failed on element [" + c + "] in " + mapCode);
                    }

                } else {
                    result = false;
                    NVLBlocks.nvlLogger.logLine("NVLRecipeShaped", " loadFromString: invalid definition: " + parts[i]);
                }
            }
        }
        if (!result) {
            mapCode = "";
        }
        return result;
    }

    @Override
    public String saveToString() {
        String result = mapCode;
        for (int i = 0; i < elements.size(); i++) {
            Character key = (Character) elements.keySet().toArray()[i];
            result += "," + key + ";" + NVLModuleItemStackHelper.ItemStackToString(elements.get(key));
        }
        return result;
    }

    @Override
    public Object[] getSources() {

        // Flat key/stack pairs, e.g. {'A', stackA, 'B', stackB}, the same form the element
        // constructor reads.
        Object[] result = new Object[elements.size() * 2];
        for (int i = 0; i < elements.size(); i++) {
            Character key = (Character) elements.keySet().toArray()[i];
            result[i * 2] = key;
            result[i * 2 + 1] = elements.get(key);
        }
        return result;
    }

    @Override
    public boolean isValid() {
        return !mapCode.isEmpty();
    }

}
