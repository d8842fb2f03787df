/*
 * Holds a 36-slot inventory that turns items in the source slots into dyes in the target slots.
 * The conversion table CONV_LIST is static, so every instance shares it. fillRecipes fills it once
 * from single-ingredient recipes of type class_3956.field_17545 whose result is one of DYE_ITEMS.
 * tick calls processItems on each eighth server-side tick. Each run handles at most one source
 * slot and writes its output into the slots that scanForTargets finds. method_5437 and
 * method_49104 decide which slots take items and which can be drained.
 */
package hu.tornetia.nvlblocks.fabric.blocks.dye_extractor;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLItemStackConversionArray;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLRecipePattern;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLScanResult;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockEntityRegistry;

import java.util.Arrays;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_5455;
import net.minecraft.class_8786;

import org.jetbrains.annotations.Nullable;

public class NVLDEBlockEntity extends NVLBlockEntityInventory implements NVLInterfaceTickableBlockEntity {

    /**
     * A recipe enters CONV_LIST only if its result item is in this array, tested with a contains
     * check on each recipe.
     */
    private static final class_1792[] DYE_ITEMS =
            {
                    class_1802.field_8226,
                    class_1802.field_8345,
                    class_1802.field_8099,
                    class_1802.field_8273,
                    class_1802.field_8632,
                    class_1802.field_8298,
                    class_1802.field_8192,
                    class_1802.field_8408,
                    class_1802.field_8851,
                    class_1802.field_8131,
                    class_1802.field_8669,
                    class_1802.field_8492,
                    class_1802.field_8330,
                    class_1802.field_8296,
                    class_1802.field_8264,
                    class_1802.field_8446
            };
    /**
     * fillRecipes fills this lazily. It stays empty until a call finds a server-side world with a
     * server, and once it holds an entry it is never refilled.
     */
    public final static NVLItemStackConversionArray CONV_LIST = new NVLItemStackConversionArray();
    /**
     * Source slots are 0-17 and target slots 18-35, both inclusive, giving INV_SIZE 36.
     */
    public final static int SRC_START = 0;
    public final static int SRC_END = 17;
    public final static int DST_START = 18;
    public final static int DST_END = 35;
    public final static int INV_SIZE = 36;
    /**
     * Counts ticks since the last processItems run. processItems resets it to 0.
     */
    private int tick = 0;

    public NVLDEBlockEntity(class_2338 pos, class_2680 state) {
        super(NVLBlockEntityRegistry.BE_DE, pos, state);
        createInventory(INV_SIZE);
        // Every slot index, source and target alike, is put in dropList.
        for(int i = 0; i < INV_SIZE; i++) {
            dropList.add(i);
        }
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new NVLDEScreenHandler(syncId, playerInventory, this);
    }

    public void fillRecipes(){
        // The recipe scan is skipped once CONV_LIST holds anything. If a full scan adds nothing,
        // the next call scans again. A null world or a world with field_9236 set leaves the list
        // untouched.
        if(CONV_LIST.isEmpty()) {
            if (!(this.field_11863 == null || this.field_11863.field_9236)) {
                if (this.field_11863.method_8503() != null) {
                    for (class_8786<class_3955> r:
                            this.field_11863.method_8503().method_3772().method_30027(class_3956.field_17545)) {
                        // Each pattern variant of the recipe is checked. Only a variant with
                        // exactly one ingredient is added, keyed by its first pattern entry.
                        for (int i = 0; i < NVLRecipePattern.getRecipeNum(r); i++) {
                            NVLRecipePattern p = new NVLRecipePattern(r, i);
                            // The result is copied so the stored stack keeps its own count, which
                            // is the number of items processItems writes per conversion.
                            class_1799 result = r.comp_1933().method_8110(class_5455.field_40585).method_7972();
                            if(Arrays.asList(DYE_ITEMS).contains(result.method_7909()) && (p.ingredientCount() == 1)) {
                                CONV_LIST.add(p.getPattern()[0], result);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A source slot accepts a stack only if it has a conversion and fits: the slot is empty, or it
     * holds the same item and its amount plus the pair's source amount stays within the limit.
     * Target slots accept any non-empty stack. All other slots, and empty stacks, are refused.
     */
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        boolean r = !stack.method_7960();
        if (r) {
            if ((slot >= SRC_START) && (slot <= SRC_END)) {
                fillRecipes();
                NVLItemStackConversionArray.NVLItemStackPair pair = CONV_LIST.findPair(stack);
                if (pair != null) {
                    class_1799 stackInSlot = inventory.get(slot);
                    // Example: the slot holds 63 of the pair's source item, the source amount is 1
                    // and the limit is 64. Since 63 + 1 = 64, the stack is accepted; at 64 it is
                    // refused. The slot's item is compared to the pair's source, not to the
                    // offered stack.
                    r = stackInSlot.method_7960() ||
                            (stackInSlot.method_7909().equals(pair.source.method_7909()) &&
                            ((stackInSlot.method_7947() + pair.source.method_7947()) <= stackInSlot.method_7914()));
                } else {
                    r = false;
                }
            } else {
                r = (slot >= DST_START) && (slot <= DST_END);
            }
        }
        return r;
    }

    @Override
    public boolean method_49104(class_1263 hopperInventory, int slot, class_1799 stack) {
        // Returns true only for target slots 18-35, so hoppers never take from source slots.
        return (slot >= DST_START) && (slot <= DST_END);
    }

    @Override
    public void tick() {
        if(!(this.field_11863 == null || this.field_11863.field_9236)){
            this.tick++;
            // The counter passes 7 on the eighth server-side call after a reset, so processItems
            // runs at most once every eight ticks.
            if(this.tick > 7) {
                processItems();
            }
        }
    }

    /**
     * Lists the target slots that could take Check, each with its current amount and free room.
     * The loops stop once the free room found covers Check's count.
     */
    private NVLScanResult scanForTargets(class_1799 Check){
        NVLScanResult r = new NVLScanResult();
        int remain = Check.method_7947();
        int p;
        // First fill partially used stacks of the same item, then empty slots
        for(p = DST_START; (remain > 0) && p <= DST_END; p++) {
            class_1799 test = inventory.get(p);
            if (!test.method_7960()) {
                if (test.method_7909().equals(Check.method_7909()) && (test.method_7947() < test.method_7914())) {
                    // Example: Check has 4 items, and slot 18 holds 62 of the same item with limit
                    // 64. This records (18, 62, 2) and remain drops to 2. The second loop then
                    // adds the first empty slot with free room 64, leaving remain at -62.
                    NVLScanResult.indexData pair = new NVLScanResult.indexData(p, test.method_7947(), test.method_7914() - test.method_7947());
                    r.addRecord(pair);
                    remain -= pair.freeAmount();
                }
            }
        }
        for(p = DST_START; (remain > 0) && p <= DST_END; p++) {
            class_1799 test = inventory.get(p);
            if(test.method_7960()) {
                // Empty slots get Check's own limit as their free room.
                r.addRecord(new NVLScanResult.indexData(p, 0,Check.method_7914()));
                remain -= Check.method_7914();
            }
        }
        return r;
    }

    private void processItems(){
        boolean done = false;
        // Source slots are tried in order, and the loop ends after the first slot whose output
        // fits. One run therefore converts from at most one slot, and slots whose output does not
        // fit are skipped.
        for(int i = SRC_START; (i <= SRC_END) && (!done); i++){
            class_1799 test = inventory.get(i);
            if(!test.method_7960()){
                // This is called here too because CONV_LIST may still be empty.
                fillRecipes();
                NVLItemStackConversionArray.NVLItemStackPair pair = CONV_LIST.findPair(test);
                class_1799 tgt;
                if(pair != null) {
                    tgt = pair.result.method_7972();
                } else {
                    // A stack with no conversion is treated as its own output, so the whole stack
                    // is moved to the target area.
                    tgt = test.method_7972();
                }
                NVLScanResult sRes = scanForTargets(tgt);
                // Output is written only when all of it fits. Otherwise the source slot is left as
                // it is and the next one is tried.
                if(sRes.total >= tgt.method_7947()) {  // Good to go!
                    int c = tgt.method_7947();
                    for(int d = 0; d< sRes.options.size(); d++) {
                        NVLScanResult.indexData a = sRes.options.get(d);
                        // Example: the output is 2 dyes and the first option holds 63 with 1 free.
                        // Then n = 1, that slot is set to 64 and c = 1. The next option, an empty
                        // slot, gets n = 1 and a count of 1.
                        int n = Math.min(c, a.freeAmount());
                        class_1799 put = tgt.method_7972();
                        put.method_7939(a.amount() + n);
                        inventory.set(a.index(),put);
                        c -= n;
                    }
                    // An item with no conversion moved whole, so its slot is cleared; otherwise
                    // one item is taken.
                    if(pair == null){
                        inventory.set(i,class_1799.field_8037);
                    }else {
                        // test is the stack the inventory itself holds, so lowering its count
                        // changes the source slot directly.
                        test.method_7939(test.method_7947() - 1);
                    }
                    done = true;
                }
            }
        }
        // The counter is reset whether or not anything was converted.
        this.tick = 0;
    }

}
