/*
 * Provides a fixed-size item inventory for block entities, together with extended screen data.
 * Subclasses must call createInventory before any load or slot access. The inventory is saved to
 * and loaded from one compound under INV_TAG through the NBT hooks of NVLBlockEntity. The slot
 * methods treat any index at or above the size as empty. drops and getPosition serve subclass
 * logic.
 */
package hu.tornetia.nvlblocks.fabric.components.base_classes;

import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLBlockPosPayload;

import java.util.ArrayList;
import java.util.Collections;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVLBlockEntityInventory extends NVLBlockEntity implements class_1263, ExtendedScreenHandlerFactory<NVLBlockPosPayload> {
    private final static String INV_TAG = "nvlblocks_INV";

    /*
    Is there any slot which is like a crafting slot and this slots will need drops. the drop will drop the content, but not the slot.
     */
    protected ArrayList<Integer> dropList = new ArrayList<>();
    protected class_2371<class_1799> inventory;

    public NVLBlockEntityInventory(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    protected void createInventory(int size) {
        inventory = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    protected void loadFromNBT(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.loadFromNBT(nbt, registryLookup);

        // Only the compound under INV_TAG is read; an "Items" list of tag type 10 holds one
        // compound per stored slot.
        class_2487 data = nbt.method_10562(INV_TAG);
        class_2499 nbtList = data.method_10554("Items", 10);

        for (int i = 0; i < nbtList.size(); i++) {
            class_2487 nbtCompound = nbtList.method_10602(i);
            int j = nbtCompound.method_10550("Slot");

            // Entries whose Slot lies outside the current size are skipped, and slots missing from
            // the list keep whatever they already hold.
            if (j >= 0 && j < inventory.size()) {
                // If the stack cannot be parsed, the slot gets the empty stack rather than failing
                // the load.
                inventory.set(j, class_1799.method_57360(registryLookup, nbtCompound).orElse(class_1799.field_8037));
            }
        }
    }

    @Override
    protected void saveToNBT(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.saveToNBT(nbt, registryLookup);

        class_2487 data = new class_2487();
        class_2499 nbtList = new class_2499();
        for (int i = 0; i < inventory.size(); i++) {
            class_1799 itemStack = inventory.get(i);

            // Only non-empty slots are written, each tagged with its index, so load can put it
            // back in the same slot.
            if (!itemStack.method_7960()) {
                class_2487 nbtCompound = new class_2487();
                nbtCompound.method_10569("Slot", i);
                nbtList.add(itemStack.method_57376(registryLookup, nbtCompound));
            }
        }

        // When every slot is empty, "Items" is left out, but the INV_TAG compound is still
        // written.
        if (!nbtList.isEmpty()) {
            data.method_10566("Items", nbtList);
        }
        nbt.method_10566(INV_TAG, data);
    }

    /**
     * Only the slots listed in dropList are spawned. A stack is spawned at x+0.5, y+1.0, z+1.0 of
     * the block, and only when a world is set.
     */
    public void drops() {
        ArrayList<class_1799> drops = new ArrayList<>();
        for (int i : dropList) {
            class_1799 stack = inventory.get(i);
            if (!stack.method_7960()) {
                drops.add(stack);
            }
        }
        if (field_11863 != null) {
            for (class_1799 drop : drops) {
                class_1264.method_5449(field_11863, field_11867.method_10263() + 0.5, field_11867.method_10264() + 1.0, field_11867.method_10260() + 1.0, drop);
            }
        }

    }

    @NotNull
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("");
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        boolean empty = true;
        // The loop stops at the first non-empty slot; with zero slots the result is true.
        for (int i = 0; i < inventory.size() && empty; i++) {
            empty = inventory.get(i).method_7960();
        }

        return empty;
    }

    @Override
    public class_1799 method_5438(int slot) {
        if (slot < inventory.size()) {
            return inventory.get(slot);
        }
        return class_1799.field_8037;

    }

    /**
     * Removes a specific amount of items from a slot.
     *
     * @param slot   The inventory slot to remove items from.
     * @param amount The amount of items to remove.
     * @return The items removed from the slot.
     */
    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 result = class_1799.field_8037;

        // Worked example: with 10 items and amount 3, the slot keeps 7 and 3 are returned. With 3
        // items and amount 5, the slot is cleared and all 3 are returned.
        if (slot < inventory.size()) {
            result = inventory.get(slot).method_7972();
            if (!result.method_7960()) {
                int count = result.method_7947();
                if (count > amount) {
                    inventory.get(slot).method_7939(count - amount);
                    result.method_7939(amount);
                } else {
                    inventory.set(slot, class_1799.field_8037);
                }
            }
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = class_1799.field_8037;

        if (slot < inventory.size()) {
            // The stored stack itself is returned, and the slot is set to empty.
            result = inventory.get(slot);
            inventory.set(slot, class_1799.field_8037);
        }

        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot < inventory.size()) {
            // The slot receives the result of method_7972 for the given stack, not the caller's
            // instance.
            inventory.set(slot, stack.method_7972());
        }
    }

    @Override
    public void method_5448() {
        Collections.fill(inventory, class_1799.field_8037);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return false;
    }

    @Override
    public NVLBlockPosPayload getScreenOpeningData(class_3222 serverPlayerEntity) {
        return new NVLBlockPosPayload(this.field_11867);
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return null;
    }

    /**
     * Returns the first slot from Start whose stack matches per method_31577. It does so only if
     * some slot at or after that match is empty or is a matching stack below its limit. Otherwise
     * it returns -1. The returned index is the match, not the free slot.
     */
    protected int getPosition(int Start, class_1799 stack) {
        int match = -1;
        int free = -1;
        // The scan ends once both indexes are set. Example with a matching stack: a full match at
        // 0, an empty slot at 1, and Start 0 gives match 0, free 1, result 0.
        for (int i = Start; i < inventory.size() && (match == -1 || free == -1); i++) {
            final class_1799 current = inventory.get(i);
            final boolean same = class_1799.method_31577(current, stack);
            if (match == -1) {
                if (same) {
                    match = i;
                }
            }
            // The free slot may be the match slot itself when that stack still has room.
            if (match > -1) {
                if (current.method_7960() || (same && current.method_7947() < current.method_7914())) {
                    free = i;
                }
            }
        }
        if (match > -1 && free == -1) { //Found match but no free slot.
            match = -1;
        }
        return match;
    }
}
