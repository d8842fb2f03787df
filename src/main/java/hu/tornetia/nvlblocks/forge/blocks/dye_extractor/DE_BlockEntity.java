/*
 * Turns items in 18 source slots into dye results stored in 18 destination slots. Slots 0–17 are
 * sources and slots 18–35 are destinations. The static CONV_LIST is shared by every instance and
 * is filled once from single-ingredient crafting recipes whose result is in DYE_ITEMS. Placement
 * checks and processItems both call fillRecipes first. tick counts calls, and processItems moves
 * at most one source item per run into partly filled destination slots first, then into empty
 * ones.
 */
package hu.tornetia.nvlblocks.forge.blocks.dye_extractor;

import hu.tornetia.nvlblocks.forge.components.block_entities.NVL_BlockEntity_With_Container;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVL_ItemStack_Conversion_Array;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVL_Recipe_Pattern;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVL_Scan_Result;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Tickable_BlockEntity;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockEntity_Registry;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class DE_BlockEntity extends NVL_BlockEntity_With_Container implements NVL_Interface_Tickable_BlockEntity {

    /**
     * Holds sixteen items. A crafting recipe is added to CONV_LIST only when its result item is
     * one of these.
     */
    private static final Item[] DYE_ITEMS = new Item[]{
            Items.f_42498_,
            Items.f_42494_,
            Items.f_42495_,
            Items.f_42538_,
            Items.f_42492_,
            Items.f_42490_,
            Items.f_42539_,
            Items.f_42496_,
            Items.f_42491_,
            Items.f_42540_,
            Items.f_42537_,
            Items.f_42536_,
            Items.f_42489_,
            Items.f_42493_,
            Items.f_42497_,
            Items.f_42535_
    };

    /**
     * Static, so the first entity to fill it fills it for all of them. It is never cleared, so it
     * is built only once.
     */
    public static final NVL_ItemStack_Conversion_Array CONV_LIST = new NVL_ItemStack_Conversion_Array();

    public static final int SRC_START = 0;
    public static final int SRC_END = 17;
    public static final int DST_START = 18;
    public static final int DST_END = 35;
    public static final int INV_SIZE = 36;

    private int tick = 0;

    /**
     * The drop list covers all 36 indices, so both source and destination contents are on it.
     */
    public DE_BlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntity_Registry.BE_DE.get(), pos, state);
        createInventory(INV_SIZE);
        m_6211_();
        // Set Drop List
        for (int i = 0; i < INV_SIZE; i++) {
            dropList.add(i);
        }
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new DE_Menu(pContainerId, pPlayerInventory, this);
    }

    public void fillRecipes() {
        // Skips the work once CONV_LIST is non-empty, when there is no level, or when the level's
        // f_46443_ flag is true.
        if (CONV_LIST.isEmpty() && f_58857_ != null && !f_58857_.f_46443_) {
            if (f_58857_.m_7654_() != null) {
                for (CraftingRecipe r : f_58857_.m_7654_().m_129894_().m_44013_(RecipeType.f_44107_)) {
                    // A recipe can give several patterns. Each pattern index is checked on its
                    // own, and one recipe may add more than one source.
                    for (int i = 0; i < NVL_Recipe_Pattern.getRecipeNum(r); i++) {
                        NVL_Recipe_Pattern p = new NVL_Recipe_Pattern(r, i);
                        ItemStack res = r.m_8043_(RegistryAccess.f_243945_);
                        // Only the first pattern entry becomes the source, which is why patterns
                        // must have exactly one ingredient.
                        if (Arrays.asList(DYE_ITEMS).contains(res.m_41720_()) && p.ingredientCount() == 1) {
                            CONV_LIST.add(p.getPattern()[0], res);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean m_7013_(int pIndex, @NotNull ItemStack pStack) {
        // An empty stack is never accepted. Source slots accept only items that CONV_LIST can
        // convert, and destination slots accept anything.
        boolean r = !pStack.m_41619_();
        if (r) {
            if (pIndex >= SRC_START && pIndex <= SRC_END) {
                fillRecipes();
                NVL_ItemStack_Conversion_Array.NVLItemStackPair pair = CONV_LIST.findPair(pStack);
                if (pair != null) {
                    ItemStack stackInSlot = inventory.getStackInSlot(pIndex);
                    // Accepts when the slot is empty, or when it holds the pair's source item and
                    // the slot count plus the source count stays strictly below the max. For
                    // example, 62 + 1 = 63 < 64 passes.
                    r = stackInSlot.m_41619_() || (stackInSlot.m_41720_().equals(pair.source.m_41720_()) &&
                            stackInSlot.m_41613_() + pair.source.m_41613_() < stackInSlot.m_41741_());
                } else {
                    r = false;
                }
            } else r = pIndex >= DST_START && pIndex <= DST_END;
        }
        return r;
    }

    @Override
    public boolean m_271862_(@NotNull Container pTarget, int pIndex, @NotNull ItemStack pStack) {
        // Items can be pulled out only from destination slots 18–35.
        return pIndex >= DST_START && pIndex <= DST_END;
    }

    @Override
    public void tick() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            // Need to add some delay to the processing
            tick += 1;
            // processItems always resets tick to 0. So the first run happens on the eighth call,
            // and later runs happen every eighth call.
            if (tick > 7) {
                processItems();
            }
        }
    }

    /**
     * Returns the slots that could take Check, with their current amount and free space. Partly
     * filled matching slots are listed first, then empty ones, until the free space covers the
     * count. For example, with Check holding 4 and slot 18 holding 62 of 64, slot 18 takes 2. The
     * first empty slot then drops remain below zero and the scan stops.
     */
    private NVL_Scan_Result scanForTargets(ItemStack Check) {
        NVL_Scan_Result r = new NVL_Scan_Result();
        int remain = Check.m_41613_();

        // First scan for already partial filled slots
        int p = DST_START;
        while (remain > 0 && p <= DST_END) {
            ItemStack test = inventory.getStackInSlot(p);
            if (!test.m_41619_() && test.m_41720_().equals(Check.m_41720_()) && test.m_41613_() < test.m_41741_()) {
                NVL_Scan_Result.indexData pair = new NVL_Scan_Result.indexData(p, test.m_41613_(), test.m_41741_() - test.m_41613_());
                r.addRecord(pair);
                // remain may go negative. That only ends the loop.
                remain -= pair.freeAmount();
            }
            p += 1;
        }

        // Then scan for clean slots
        p = DST_START;
        while (remain > 0 && p <= DST_END) {
            ItemStack test = inventory.getStackInSlot(p);
            if (test.m_41619_()) {
                r.addRecord(new NVL_Scan_Result.indexData(p, 0, test.m_41741_()));
                remain -= test.m_41741_();
            }
            p += 1;
        }

        return r;
    }

    private void processItems() {
        boolean done = false;
        int i = SRC_START;
        // Stops after the first source slot whose output fits. A slot whose output does not fit is
        // skipped, and the next one is tried.
        while (i <= SRC_END && !done) {
            ItemStack test = inventory.getStackInSlot(i);
            if (!test.m_41619_()) {
                // Check Recipes
                ItemStack tgt;
                fillRecipes();
                NVL_ItemStack_Conversion_Array.NVLItemStackPair pair = CONV_LIST.findPair(test);
                if (pair != null) {
                    // Copies are used so the shared CONV_LIST entries are never changed when
                    // counts are set below.
                    tgt = pair.result.m_41777_();
                } else {
                    // An item with no recipe is moved to the output as the whole stack.
                    tgt = test.m_41777_();
                }

                // Scan for target slot(s)
                NVL_Scan_Result sRes = scanForTargets(tgt);
                // Nothing moves unless the scanned space can hold the whole result count.
                if (sRes.total >= tgt.m_41613_()) {
                    // Move items
                    int c = tgt.m_41613_();
                    for (int d = 0; d < sRes.options.size(); d++) {
                        NVL_Scan_Result.indexData option = sRes.options.get(d);
                        int n = Math.min(c, option.freeAmount());
                        ItemStack put = tgt.m_41777_();
                        // The new count is the existing amount plus the share placed here. Options
                        // are filled in scan order, partial slots first.
                        put.m_41764_(option.amount() + n);
                        inventory.setStackInSlot(option.index(), put);
                        c -= n;
                    }
                    // Clean / Eliminate from input
                    if (c == 0 && pair == null) {
                        // An unconverted stack that was fully moved leaves its source slot empty.
                        // Otherwise exactly one item is taken from the source, whatever the result
                        // count.
                        inventory.setStackInSlot(i, ItemStack.f_41583_);
                    } else {
                        test.m_41764_(test.m_41613_() - 1);
                    }
                    done = true;
                }
            }
            i += 1;
        }
        tick = 0;
    }
}
