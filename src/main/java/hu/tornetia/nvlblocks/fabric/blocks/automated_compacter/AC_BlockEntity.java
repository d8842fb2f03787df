/*
 * Runs an automatic compacter. Inputs in slots 0 to 17 accept only items that CONV_LIST can
 * convert. Every eighth tick while field_9236 is false, the entity first merges partial input
 * stacks. It then turns one full batch from an input slot into the recipe's result in an output
 * slot from 18 to 35. CONV_LIST is static, filled once by fillRecipes and shared by every
 * compacter; the insertion check, processItems and the screen handler each call fillRecipes before
 * reading it.
 */
package hu.tornetia.nvlblocks.fabric.blocks.automated_compacter;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVL_ItemStack_Conversion_Array;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVL_Recipe_Pattern;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Tickable_BlockEntity;
import hu.tornetia.nvlblocks.fabric.setup.registries.BlockEntity_Registry;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_5455;

import org.jetbrains.annotations.Nullable;

public class AC_BlockEntity
        extends NVL_BlockEntity_Inventory
        implements NVL_Interface_Tickable_BlockEntity
{
    /**
     * Static, so one table serves every compacter. It stays empty until fillRecipes finds a server
     * to read recipes from.
     */
    public static final NVL_ItemStack_Conversion_Array CONV_LIST = new NVL_ItemStack_Conversion_Array();
    public static final int SRC_START = 0;
    public static final int SRC_END = 17;
    public static final int DST_START = 18;
    public static final int DST_END = 35;
    public static final int INV_SIZE = 36;
    private int tick = 0;


    public AC_BlockEntity(class_2338 pWorldPosition, class_2680 pBlockState) {
        super(BlockEntity_Registry.BE_AC, pWorldPosition, pBlockState);
        createInventory(INV_SIZE);
        for (int i = 0; i < INV_SIZE; i++) dropList.add(i);
    }

    @Override
    public @org.jetbrains.annotations.Nullable class_1703 createMenu(int pContainerId, class_1661 pInventory, class_1657 pPlayer) {
        return new AC_ScreenHandler(pContainerId,pInventory,this);
    }

    /**
     * Reads recipes only while CONV_LIST is empty, the world is set, its field_9236 flag is false
     * and method_8503 returns a server; otherwise it returns without change. Each pattern that
     * NVL_Recipe_Pattern marks isCompacter adds one entry. If none qualifies, the list stays empty
     * and the scan repeats on the next call.
     */
    public void fillRecipes() {
        if (CONV_LIST.isEmpty() &&
                field_11863 != null &&
                !field_11863.field_9236 &&
                field_11863.method_8503() != null) {

            for (final class_3955 r : field_11863.method_8503().method_3772().method_30027(class_3956.field_17545)) {
                for (int i = 0; i < NVL_Recipe_Pattern.getRecipeNum(r); i++) {
                    final NVL_Recipe_Pattern p = new NVL_Recipe_Pattern(r, i);
                    if (p.isCompacter) {
                        // source needs one ingredient per pattern slot
                        final class_1799 src = p.getPattern()[0].method_7972();
                        // A nine-entry pattern gives a source of nine of its first entry's item,
                        // so each conversion uses nine inputs.
                        src.method_7939(p.getPattern().length);
                        CONV_LIST.add(src, r.method_8110(class_5455.field_40585));
                    }
                }
            }
        }
    }

    /**
     * Inputs take a stack only if CONV_LIST has a pair for it and the slot is either empty or
     * holds the source item with more than a batch of room. With a batch of 9 and a limit of 64, a
     * slot at 54 accepts and one at 55 does not. Outputs take any non-empty stack.
     */
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        boolean r = !stack.method_7960();
        if (r) {
            if (slot >= SRC_START && slot <= SRC_END) {
                fillRecipes();
                NVL_ItemStack_Conversion_Array.NVLItemStackPair pair = CONV_LIST.findPair(stack);
                if (pair != null) {
                    final class_1799 stackInSlot = inventory.get(slot);
                    r = stackInSlot.method_7960() || ( stackInSlot.method_7909().equals(pair.source.method_7909()) &&
                            stackInSlot.method_7947()+pair.source.method_7947() < stackInSlot.method_7914());
                } else {
                    r = false;
                }
            } else {
                r = slot >= DST_START && slot <= DST_END;
            }
        }
        return r;
    }

    @Override
    public boolean method_49104(class_1263 hopperInventory, int index, class_1799 stack) {
        return index >= DST_START && index<= DST_END;
    }

    @Override
    public void tick() {
        // The counter passes 7 on the eighth qualifying tick, and processItems sets it back to
        // zero, so there is one pass every eight ticks.
        if (field_11863 != null && !field_11863.field_9236) {
            tick++;
            if (tick > 7) {
                // Merging first lets scattered partial stacks reach a batch. With a batch of 9,
                // slots of 5 and 4 become 9 and empty, and can convert in this same pass.
                consolidate();
                processItems();
            }
        }
    }

    /**
     * Pulls items from later input slots into the first non-full stack of the same item and data.
     * For example, with a max of 64, 50 in slot 2 and 30 in slot 5 become 64 and 16.
     */
    private void consolidate() {
        for (int i = SRC_START; i <= SRC_END; i++) {
            class_1799 s = inventory.get(i);
            if (!s.method_7960() && s.method_7947() < s.method_7914()) {

                // Once s is full, later equal stacks keep their counts, because the overflow
                // written back equals their own count.
                for (int j = i+1; j<= SRC_END; j++) {
                    class_1799 t = inventory.get(j);

                    if (class_1799.method_31577(t, s)) {
                        int c = t.method_7947();
                        int n = s.method_7947() + c;
                        if (n>s.method_7914()) {
                            s.method_7939(s.method_7914());
                            n = n - s.method_7914();
                            if (n == 0) {
                                inventory.set(j,class_1799.field_8037);
                            } else {
                                t.method_7939(n);
                            }

                        } else {
                            s.method_7939(n);
                            inventory.set(j,class_1799.field_8037);
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds an output slot for the whole of Check: a stack of the same item with room for it
     * first, else the first empty slot, else -1.
     */
    private int scanForTargets(class_1799 Check) {
        int r = -1;
        int p;
        for(p = DST_START; r == -1 && p <= DST_END; p++) {
            final class_1799 test = inventory.get(p);
            // The whole stack must fit. With a limit of 64 and a result of 4, a slot at 60
            // qualifies and one at 61 does not.
            if (!test.method_7960() && test.method_7909().equals(Check.method_7909()) && test.method_7947() + Check.method_7947() <= test.method_7914()) {
                r = p;
            }
        }
        for(p = DST_START; r == -1 && p <= DST_END; p++) {
            final class_1799 test = inventory.get(p);
            if (test.method_7960()) {
                r = p;
            }
        }
        return r;
    }

    /**
     * Performs at most one conversion per pass, through done. The first input with a pair, a full
     * batch and room for the whole result is converted, and inputs that fall short are passed
     * over. A stack with no pair is moved whole to an output slot instead.
     */
    private void processItems() {
        boolean done = false;
        //for each slot

        for (int i = SRC_START; i <= SRC_END && !done; i++) {
            final class_1799 test = inventory.get(i);
            if (!test.method_7960()) {
                fillRecipes();
                NVL_ItemStack_Conversion_Array.NVLItemStackPair pair = CONV_LIST.findPair(test);
                if (pair != null) {
                    // A batch of 9 skips a slot holding 8 and converts from one holding 9.
                    if (test.method_7947() >= pair.source.method_7947()) {
                        //we don't need to look for result itself as we do historic search for it
                        // it's in the recipe list or it would not be in the conversion list
                        final class_1799 tgt = pair.result.method_7972();
                        int idx = scanForTargets(tgt);
                        if (idx > -1) {
                            // Adds the recipe's whole result, which the chosen slot has room for;
                            // for example, 5 becomes 9 with a result of 4.
                            tgt.method_7939(inventory.get(idx).method_7947() + pair.result.method_7947());
                            inventory.set(idx, tgt);
                            // 20 inputs with a batch of 9 leave 11; an exact batch empties the
                            // slot.
                            int c = test.method_7947() - pair.source.method_7947();
                            if (c <= 0) {
                                inventory.set(i, class_1799.field_8037);
                            } else {
                                test.method_7939(c);
                            }
                            done = true;
                        } //no room to place result
                    }
                } else {
                    logSided("this should not happen: " + test);
                    int idx = scanForTargets(test); //not ideally performant but this is a failsafe
                    if (idx > -1) {
                        final class_1799 put = test.method_7972();
                        put.method_7939(test.method_7947() + inventory.get(idx).method_7947());
                        inventory.set(idx,put);
                        inventory.set(i,class_1799.field_8037);
                        done = true;
                    } else {
                        logSided(" no place to put");
                    }
                }
            }
        }

        // Reset after every pass, whether or not anything moved.
        tick = 0;
    }
}
