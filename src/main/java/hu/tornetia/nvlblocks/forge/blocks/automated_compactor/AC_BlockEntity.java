package hu.tornetia.nvlblocks.forge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.forge.components.block_entities.NVL_BlockEntity_With_Container;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVL_ItemStack_Conversion_Array;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVL_Recipe_Pattern;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Tickable_BlockEntity;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockEntity_Registry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("ALL")
public class AC_BlockEntity extends NVL_BlockEntity_With_Container implements NVL_Interface_Tickable_BlockEntity {
    /**
     * Static, so every compactor shares one list. It is filled once by the first fillRecipes call
     * that finds it empty.
     */
    public static final NVL_ItemStack_Conversion_Array CONV_LIST = new NVL_ItemStack_Conversion_Array();
    /**
     * inventory first 18 slot is the source, then next 18 is the target
     */
    public static final int SRC_START = 0;
    public static final int SRC_END = 17;
    public static final int DST_START = 18;
    public static final int DST_END = 35;
    public static final int INV_SIZE = DST_END + 1;
    private int tick = 0;

    public AC_BlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntity_Registry.BE_AC.get(), pos, state);
        createInventory(INV_SIZE);
        m_6211_();
        // All 36 slots, source and target, are registered in dropList.
        for (int i = 0; i < INV_SIZE; i++) dropList.add(i);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new AC_Menu(pContainerId, pPlayerInventory, this);
    }

    /**
     * fill the NVL_ItemStack_Conversion_Array with the compactor recipes from rcp manager
     */
    public void fillRecipes() {
        // Fills only when the list is empty, a level is set, f_46443_ is false and m_7654_ is
        // non-null. If no recipe qualifies, the list stays empty and every later call scans again.
        if (CONV_LIST.isEmpty() && f_58857_ != null && !f_58857_.f_46443_ && f_58857_.m_7654_() != null) {
            for (CraftingRecipe r : f_58857_.m_7654_().m_129894_().m_44013_(RecipeType.f_44107_)) {
                for (int i = 0; i < NVL_Recipe_Pattern.getRecipeNum(r); i++) {
                    NVL_Recipe_Pattern p = new NVL_Recipe_Pattern(r, i);
                    if (p.isCompacter) {
                        ItemStack src = p.getPattern()[0].m_41777_();
                        // The source count is the pattern length, so a 9-entry pattern needs 9 of
                        // that item for one result.
                        src.m_41764_(p.getPattern().length);
                        CONV_LIST.add(src, r.m_8043_(RegistryAccess.f_243945_));
                    }
                }
            }
        }
    }

    /**
     * can place the item in the slot
     */
    @Override
    public boolean m_7013_(int pIndex, @NotNull ItemStack pStack) {
        // stack can't be empty
        boolean r = !pStack.m_41619_();
        if (r) {
            if (pIndex >= SRC_START && pIndex <= SRC_END) {
                // source slots
                fillRecipes();
                NVL_ItemStack_Conversion_Array.NVLItemStackPair pair = CONV_LIST.findPair(pStack);
                if (pair != null) {
                    ItemStack stackInSlot = inventory.getStackInSlot(pIndex);
                    // The slot must stay below max size after one more batch. With a max of 64 and
                    // a batch of 9, a slot holding 54 accepts (63 < 64) but one holding 55
                    // refuses.
                    r = stackInSlot.m_41619_() || (stackInSlot.m_41720_().equals(pair.source.m_41720_()) && stackInSlot.m_41613_() + pair.source.m_41613_() < stackInSlot.m_41741_());
                } else {
                    r = false;
                }
            } else r = pIndex >= DST_START && pIndex <= DST_END;
        }
        return r;
    }

    /**
     * only the target slots can be taken out into another container
     */
    @Override
    public boolean m_271862_(@NotNull Container pTarget, int pIndex, @NotNull ItemStack pStack) {
        // Only the target slots can be taken out by another container. Source slots never can.
        return pIndex >= DST_START && pIndex <= DST_END;
    }

    @Override
    public void tick() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            // Work runs on every 8th call. processItems resets the counter, and consolidate only
            // runs here.
            if (++tick > 7) {
                consolidate();
                processItems();
            }
        }
    }

    /**
     * consolidate all the similar items in the source together
     */
    private void consolidate() {
        for (int i = SRC_START; i <= SRC_END; i++) {
            ItemStack s = inventory.getStackInSlot(i);
            if (!s.m_41619_() && s.m_41613_() < s.m_41741_()) {
                for (int j = i + 1; j <= SRC_END; j++) {
                    ItemStack t = inventory.getStackInSlot(j);
                    // Only the item is compared, so stacks that differ in tags are merged as well.
                    // An empty slot j never matches a non-empty s.
                    if (t.m_41720_().equals(s.m_41720_())) {
                        int c = t.m_41613_();
                        int n = s.m_41613_() + c;
                        // Overflow stays in slot j. Example with a max of 64: s=50 and t=20 become
                        // s=64 and t=6.
                        if (n > s.m_41741_()) {
                            s.m_41764_(s.m_41741_());
                            n -= s.m_41741_();
                            if (n == 0) inventory.setStackInSlot(j, ItemStack.f_41583_);
                            else t.m_41764_(n);
                        } else {
                            s.m_41764_(n);
                            inventory.setStackInSlot(j, ItemStack.f_41583_);
                        }
                    }
                }
            }
        }
    }

    /**
     * look for target stack
     *
     * @param Check stack
     * @return found position in the inventory, -1 if failed
     */
    private int scanForTargets(ItemStack Check) {
        int r = -1;
        int p;
        // First pass: a non-full target slot holding the same item. The loop stops as soon as r is
        // set.
        for (p = DST_START; r == -1 && p <= DST_END; p++) {
            ItemStack test = inventory.getStackInSlot(p);
            if (!test.m_41619_() && test.m_41720_().equals(Check.m_41720_()) && test.m_41613_() < test.m_41741_()) {
                r = p;
            }
        }
        // Second pass, reached only if the first found nothing: the first empty target slot.
        for (p = DST_START; r == -1 && p <= DST_END; p++) {
            ItemStack test = inventory.getStackInSlot(p);
            if (test.m_41619_()) r = p;
        }
        return r;
    }

    private void processItems() {
        boolean done = false;
        // At most one conversion or move happens per run, taken from the lowest matching source
        // slot.
        for (int i = SRC_START; i <= SRC_END && !done; i++) {
            ItemStack test = inventory.getStackInSlot(i);
            if (!test.m_41619_()) {
                fillRecipes();
                NVL_ItemStack_Conversion_Array.NVLItemStackPair pair = CONV_LIST.findPair(test);
                if (pair != null) {
                    //found this can be processed its in the source
                    if (test.m_41613_() >= pair.source.m_41613_()) {
                        ItemStack tgt = pair.result.m_41777_();
                        int idx = scanForTargets(tgt);
                        if (idx > -1) {
                            // The target grows by exactly one. An empty slot counts as 0, so it
                            // becomes 1.
                            tgt.m_41764_(inventory.getStackInSlot(idx).m_41613_() + 1);
                            inventory.setStackInSlot(idx, tgt);
                            // One batch of pair.source's count is removed. Only a full batch is
                            // ever consumed.
                            int c = test.m_41613_() - pair.source.m_41613_();
                            if (c <= 0) inventory.setStackInSlot(i, ItemStack.f_41583_);
                            else test.m_41764_(c);
                            done = true;
                        }
                    }
                } else {
                    // this should not happen, the input slot is filtered
                    logSided("this should not happen: " + test);
                    // An unmatched stack is moved whole into a target slot, so it stops blocking
                    // the source slots.
                    int idx = scanForTargets(test);
                    if (idx > -1) {
                        ItemStack put = test.m_41777_();
                        put.m_41764_(test.m_41613_() + inventory.getStackInSlot(idx).m_41613_());
                        inventory.setStackInSlot(idx, put);
                        inventory.setStackInSlot(i, ItemStack.f_41583_);
                        done = true;
                    } else logSided(" no place to put");
                }
            }
        }
        // Runs whether or not anything was done, restarting the 8-call wait.
        tick = 0;
    }


}
