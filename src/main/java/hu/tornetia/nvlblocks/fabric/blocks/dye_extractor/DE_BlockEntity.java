/*
 * Runs a dye extractor. Input slots 0 to 17 accept items whose single-ingredient recipe yields an
 * item in DYE_ITEMS. Every eighth tick while field_9236 is false, one input is converted into its
 * result across output slots 18 to 35, split over several slots if needed. CONV_LIST is static and
 * filled once by fillRecipes.
 */
package hu.tornetia.nvlblocks.fabric.blocks.dye_extractor;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVL_ItemStack_Conversion_Array;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVL_Recipe_Pattern;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVL_Scan_Result;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Tickable_BlockEntity;
import hu.tornetia.nvlblocks.fabric.setup.registries.BlockEntity_Registry;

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

import org.jetbrains.annotations.Nullable;

public class DE_BlockEntity
        extends NVL_BlockEntity_Inventory
        implements NVL_Interface_Tickable_BlockEntity
{
    /**
     * Result items that make a recipe count for fillRecipes.
     */
    private static final class_1792[] DYE_ITEMS = {
            class_1802.field_8226,class_1802.field_8345,class_1802.field_8099,class_1802.field_8273,
            class_1802.field_8632,class_1802.field_8298,class_1802.field_8192,class_1802.field_8408,
            class_1802.field_8851,class_1802.field_8131,class_1802.field_8669,class_1802.field_8492,
            class_1802.field_8330,class_1802.field_8296,class_1802.field_8264,class_1802.field_8446
    };


    public static final NVL_ItemStack_Conversion_Array CONV_LIST = new NVL_ItemStack_Conversion_Array();
    public static final int SRC_START = 0;
    public static final int SRC_END = 17;
    public static final int DST_START = 18;
    public static final int DST_END = 35;
    public static final int INV_SIZE = 36;
    private int tick = 0;


    public DE_BlockEntity(class_2338 pWorldPosition, class_2680 pBlockState) {
        super(BlockEntity_Registry.BE_DE, pWorldPosition, pBlockState);
        createInventory(INV_SIZE);
        for (int i = 0; i < INV_SIZE; i++) dropList.add(i);
    }

    @Override
    public @org.jetbrains.annotations.Nullable class_1703 createMenu(int pContainerId, class_1661 pInventory, class_1657 pPlayer) {
        return new DE_Screen_Handler(pContainerId,pInventory,this);
    }

    /**
     * While CONV_LIST is empty and the world, field_9236 and server conditions hold, adds each
     * pattern with exactly one ingredient whose result item is in DYE_ITEMS. The pattern's first
     * entry is stored as the source unchanged, alongside a copy of the result.
     */
    public void fillRecipes() {
        if (CONV_LIST.isEmpty() &&
                field_11863 != null &&
                !field_11863.field_9236 &&
                field_11863.method_8503() != null) {

            for (final class_3955 r : field_11863.method_8503().method_3772().method_30027(class_3956.field_17545)) {
                for (int i = 0; i < NVL_Recipe_Pattern.getRecipeNum(r); i++) {
                    final NVL_Recipe_Pattern p = new NVL_Recipe_Pattern(r, i);
                    final class_1799 result = r.method_8110(class_5455.field_40585).method_7972();
                    if (Arrays.asList(DYE_ITEMS).contains(result.method_7909()) && p.ingredientCount() == 1) {
                        CONV_LIST.add(p.getPattern()[0],result);
                    }
                }
            }
        }
    }

    /**
     * Inputs only take items with a conversion and room for one more source batch, up to a full
     * stack, while outputs take any non-empty stack.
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
                    // With a source count of 1 and a limit of 64, a slot holding 63 accepts and
                    // one holding 64 does not.
                    r = stackInSlot.method_7960() || ( stackInSlot.method_7909().equals(pair.source.method_7909()) &&
                            stackInSlot.method_7947()+pair.source.method_7947() <= stackInSlot.method_7914());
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
        // There is no merging step. Processing runs once the counter passes 7, and processItems
        // resets it, so there is one pass every eight ticks.
        if (field_11863 != null && !field_11863.field_9236) {

            tick++;
            if (tick > 7) {

                processItems();
            }
        }
    }

    /**
     * Collects output slots that together can hold Check's count, stopping once the remaining
     * count reaches zero. It takes partial stacks of the same item first, each with its free room,
     * then empty slots counted at their stack's limit. With a result of 3 and an output at 62 of
     * 64, that slot gives 2, leaving 1, and the first empty slot is added.
     */
    private NVL_Scan_Result scanForTargets(class_1799 Check) {
        final NVL_Scan_Result r = new NVL_Scan_Result();
        int remain = Check.method_7947();
        int p;
        //gather non full stacks
        for(p = DST_START; remain > 0 && p <= DST_END; p++) {
            final class_1799 test = inventory.get(p);

            if (!test.method_7960() &&
                    test.method_7909().equals(Check.method_7909()) &&
                    test.method_7947() < test.method_7914()) {
                final NVL_Scan_Result.indexData pair =
                        new NVL_Scan_Result.indexData(
                                p,test.method_7947(),test.method_7914()-test.method_7947());

                r.addRecord(pair);
                remain-=pair.freeAmount();
            }
        }
        //gather empty slots
        for(p = DST_START; remain > 0 && p <= DST_END; p++) {
            final class_1799 test = inventory.get(p);
            if (test.method_7960()) {

                r.addRecord(new NVL_Scan_Result.indexData(p, 0, test.method_7914()));
                remain-=test.method_7914();
            }
        }
        return r;
    }

    /**
     * Converts at most one input per pass. It handles the first non-empty input whose result fits
     * in the scanned outputs, or whose own stack fits if it has no pair; inputs that do not fit
     * are passed over.
     */
    private void processItems() {
        boolean done = false;
        //for each slot

        for (int i = SRC_START; i <= SRC_END && !done; i++) {
            final class_1799 test = inventory.get(i);
            if (!test.method_7960()) {
                fillRecipes();
                NVL_ItemStack_Conversion_Array.NVLItemStackPair pair = CONV_LIST.findPair(test);
                //we don't need to look for result itself as we do historic search for it
                // its in the recipe list or it would not be in the conversion list
                class_1799 tgt;
                if (pair != null) {
                    tgt = pair.result.method_7972();
                } else {
                    tgt = test.method_7972();
                }
                NVL_Scan_Result sRes = scanForTargets(tgt);

                // The result is placed only when the scan's total covers its whole count;
                // otherwise the next input is tried.
                if (sRes.total >= tgt.method_7947()) {
                    int c = tgt.method_7947();
                    // Options are filled in scan order, each taking as much as its free room
                    // allows. A result of 3 over a record with 2 free and an empty slot leaves the
                    // first at 64 and puts 1 in the empty slot.
                    for (int d = 0; d < sRes.options.size(); d++) {
                        final NVL_Scan_Result.indexData option = sRes.options.get(d);
                        int n = Math.min(c, option.freeAmount());
                        final class_1799 put = tgt.method_7972();
                        put.method_7939(option.amount()+n);
                        inventory.set(option.index(),put);
                        c=c-n;
                    }
                    // An input without a conversion was moved whole, so its slot is cleared.
                    // Otherwise one input item is used up, so 5 becomes 4.
                    if (pair == null) {
                        inventory.set(i, class_1799.field_8037);
                    } else {
                        test.method_7939(test.method_7947()-1);
                    }
                    done = true;
                } //no room to place result
            }
        }

        // Reset after every pass, whether or not anything moved.
        tick = 0;
    }
}
