/*
 * Block entity for the compacter, with 18 source slots that feed 18 output slots. Every eighth
 * tick call where the level's field_9236 is false, it merges partial source stacks and then makes
 * at most one move: either a recipe's source count of items becomes that recipe's result in an
 * output slot, or a stack with no conversion is moved whole to an output slot. Conversions come
 * from CONV_LIST, a static table filled from recipes of type class_3956.field_17545 whose patterns
 * are marked as compacting. method_5437 limits what may enter each slot, and method_49104 answers
 * true only for output slots.
 */
package hu.tornetia.nvlblocks.fabric.blocks.automated_compacter;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLItemStackConversionArray;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLRecipePattern;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockEntityRegistry;

import java.util.Collection;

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
import net.minecraft.class_8786;

import org.jetbrains.annotations.Nullable;

public class NVLACBlockEntity
        extends NVLBlockEntityInventory
        implements NVLInterfaceTickableBlockEntity {
    /**
     * Static, so one table serves every compacter; fillRecipes adds to it only while it is empty.
     */
    public static final NVLItemStackConversionArray CONV_LIST = new NVLItemStackConversionArray();
    public static final int SRC_START = 0;
    /**
     * Bounds are inclusive: sources are slots 0–17 and outputs 18–35, 18 of each, 36 in all.
     */
    public static final int SRC_END = 17;
    public static final int DST_START = 18;
    public static final int DST_END = 35;
    public static final int INV_SIZE = 36;

    /**
     * Counts tick calls since the last processing pass; processItems sets it back to 0.
     */
    private int tick = 0;

    public NVLACBlockEntity(class_2338 pPos, class_2680 pBlockState) {
        super(NVLBlockEntityRegistry.BE_AC, pPos, pBlockState);
        createInventory(INV_SIZE);

        for (int i = SRC_START; i < INV_SIZE; i++) {
            // Every slot, sources and outputs alike, goes on dropList.
            dropList.add(i);
        }
    }

    @Nullable
    @Override
    public class_1703 createMenu(int pContainerId, class_1661 pInventory, class_1657 pPlayer) {
        return new NVLACScreenHandler(pContainerId, pInventory, this);
    }

    /**
     * Builds CONV_LIST lazily. It does nothing when the list already has entries, when there is no
     * level or server, or where field_9236 is true. Each recipe may give several pattern variants,
     * counted by NVLRecipePattern.getRecipeNum, and only variants marked isCompacter become
     * entries.
     */
    public void fillRecipes() {
        if (CONV_LIST.isEmpty() && (this.field_11863 != null && !this.field_11863.field_9236) && this.field_11863.method_8503() != null) {
            Collection<class_8786<class_3955>> recipes = this.field_11863.method_8503().method_3772().method_30027(class_3956.field_17545);
            for (class_8786<class_3955> r : recipes) {
                for (int i = 0; i < NVLRecipePattern.getRecipeNum(r); ++i) {
                    NVLRecipePattern p = new NVLRecipePattern(r, i);
                    if (p.isCompacter) {
                        // The source is the pattern's first stack with its count set to the number
                        // of pattern entries. For example, a 9-entry pattern maps 9 of that item
                        // to the recipe's result.
                        class_1799 src = p.getPattern()[0].method_7972();
                        src.method_7939(p.getPattern().length);
                        CONV_LIST.add(src, r.comp_1933().method_8110(class_5455.field_40585));
                    }
                }
            }
        }
    }

    /**
     * Rejects empty stacks. A source slot takes only items that have a conversion, and only if the
     * slot is empty or holds the same item with room for the recipe's source count strictly under
     * the max. With max 64 and source 9, a slot holding 54 accepts (63 < 64) but one holding 55
     * does not. Output slots accept any non-empty stack, and slots outside 0–35 reject it.
     */
    @Override
    public boolean method_5437(int pSlot, class_1799 pStack) {
        boolean r = !pStack.method_7960();
        if (r) {
            // slot is source
            if (pSlot >= SRC_START && pSlot <= SRC_END) {
                // Ensures the table is built before it is searched.
                fillRecipes();
                NVLItemStackConversionArray.NVLItemStackPair pair = CONV_LIST.findPair(pStack);
                if (pair != null) {
                    class_1799 stackInSlot = inventory.get(pSlot);
                    r = stackInSlot.method_7960() || ((stackInSlot.method_7909().equals(pair.source.method_7909())) &&
                            ((stackInSlot.method_7947() + pair.source.method_7947()) < stackInSlot.method_7914()));
                } else {
                    r = false;
                }
            } else { // output slot or outside the inventory
                r = pSlot >= DST_START && pSlot <= DST_END;
            }
        }

        return r;
    }

    /**
     * Only output slots 18–35 answer true; source slots always answer false.
     */
    public boolean method_49104(class_1263 hopperInventory, int pSlot, class_1799 pStack) {
        return pSlot >= DST_START && pSlot <= DST_END;
    }

    @Override
    public void tick() {
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            // The pre-increment makes the work run when the counter passes 7, which is the eighth
            // call after processItems resets it.
            if (++tick > 7) {
                consolidate();
                processItems();
            }
        }
    }

    /**
     * Merges only within the 18 source slots; the outer index stops at 16 because the last slot
     * has no later slot to take from. The non-full check is made once per i, so after s fills,
     * later matches take the n > max branch and keep their own count.
     */
    private void consolidate() {
        // Later source stacks are merged into earlier non-full ones of the same item and data. For
        // example, 40 and 30 with max 64 become 64 and 6.
        for (int i = SRC_START; i < SRC_END; ++i) {
            class_1799 s = inventory.get(i);
            if (!s.method_7960() && s.method_7947() < s.method_7914()) {
                for (int j = i + 1; j <= SRC_END; ++j) {
                    class_1799 t = inventory.get(j);
                    if (class_1799.method_31577(t, s)) {
                        int c = t.method_7947();
                        int n = s.method_7947() + c;
                        if (n > s.method_7914()) {
                            s.method_7939(s.method_7914());
                            n -= s.method_7914();
                            if (n == 0) {
                                inventory.set(j, class_1799.field_8037);
                            } else {
                                t.method_7939(n);
                            }
                        } else {
                            s.method_7939(n);
                            inventory.set(j, class_1799.field_8037);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both passes stop at the first hit. For example, with an output holding 60 of the item and
     * max 64, a Check of 4 picks that slot, while a Check of 5 falls through to the first empty
     * output.
     */
    private int scanForTargets(class_1799 Check) {
        int r = -1;
        // A same-item output with room for the whole of Check is preferred, then the first empty
        // output. -1 means there is no room.
        for (int p = DST_START; r == -1 && p <= DST_END; ++p) {
            class_1799 test = inventory.get(p);
            if (!test.method_7960() && test.method_7909().equals(Check.method_7909())) {
                if (test.method_7947() + Check.method_7947() <= test.method_7914()) {
                    r = p;
                }
            }
        }

        // Runs only if the first pass found no same-item stack with room.
        for (int p = DST_START; r == -1 && p <= DST_END; ++p) {
            class_1799 test = inventory.get(p);
            if (test.method_7960()) {
                r = p;
            }
        }
        return r;
    }

    /**
     * Scans sources from slot 0 and stops after the first successful move, so each call makes at
     * most one move. A source with too few items for its recipe, or with no room in the outputs,
     * is skipped and the next slot is tried. For example, 20 of an item with source count 9 and
     * result count 1 adds 1 to the output and leaves 11.
     */
    private void processItems() {
        boolean done = false;
        for (int i = SRC_START; i <= SRC_END && !done; ++i) {
            class_1799 test = inventory.get(i);
            if (!test.method_7960()) {
                fillRecipes();
                NVLItemStackConversionArray.NVLItemStackPair pair = CONV_LIST.findPair(test);
                if (pair != null) {
                    if (test.method_7947() >= pair.source.method_7947()) {
                        class_1799 tgt = pair.result.method_7972();
                        int idx = scanForTargets(tgt);
                        if (idx > -1) {
                            // The chosen slot has room for the recipe's whole result.
                            tgt.method_7939(inventory.get(idx).method_7947() + pair.result.method_7947());
                            inventory.set(idx, tgt);
                            // The count check above keeps c at 0 or more, so the c <= 0 branch
                            // runs only when exactly the source count was present.
                            int c = test.method_7947() - pair.source.method_7947();
                            if (c <= 0) {
                                inventory.set(i, class_1799.field_8037);
                            } else {
                                test.method_7939(c);
                            }
                            done = true;
                        }
                    }
                } else {
                    // this should not happen, maybe it's not really a recipe
                    logSided("this should not happen: " + test);
                    // A source stack with no conversion is moved whole to an output slot that has
                    // room for all of it, and this counts as the call's one move.
                    int idx = scanForTargets(test);
                    if (idx > -1) {
                        class_1799 put = test.method_7972();
                        put.method_7939(test.method_7947() + inventory.get(idx).method_7947());
                        inventory.set(idx, put);
                        inventory.set(i, class_1799.field_8037);
                        done = true;
                    } else {
                        logSided(" no place to put");
                    }
                }
            }
        }
        // Reset on every pass, whether or not anything moved, so the next pass is again eight
        // calls away.
        tick = 0;
    }
}
