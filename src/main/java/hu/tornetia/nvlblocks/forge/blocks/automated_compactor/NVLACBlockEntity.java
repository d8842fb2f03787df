package hu.tornetia.nvlblocks.forge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVLItemStackConversionArray;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVLRecipePattern;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockEntityRegistry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("ALL")
public class NVLACBlockEntity extends NVLBlockEntityInventory implements NVLInterfaceTickableBlockEntity {
    /**
     * Static, so every compactor shares one list. It is filled once by the first fillRecipes call
     * that finds it empty.
     */
    public static final NVLItemStackConversionArray CONV_LIST = new NVLItemStackConversionArray();
    /**
     * inventory first 18 slot is the source, then next 18 is the target
     */
    public static final int SRC_START = 0;
    public static final int SRC_END = 17;
    public static final int DST_START = 18;
    public static final int DST_END = 35;
    public static final int INV_SIZE = DST_END + 1;
    private int tick = 0;

    public NVLACBlockEntity(BlockPos pos, BlockState state) {
        super(NVLBlockEntityRegistry.BE_AC.get(), pos, state);
        createInventory(INV_SIZE);
        clearContent();
        // All 36 slots, source and target, are registered in dropList.
        for (int i = 0; i < INV_SIZE; i++) dropList.add(i);
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new NVLACMenu(pContainerId, pPlayerInventory, this);
    }

    /**
     * fill the NVLItemStackConversionArray with the compactor recipes from rcp manager
     */
    public void fillRecipes() {
        // Fills only when the list is empty, a level is set, isClientSide is false and getServer is
        // non-null. If no recipe qualifies, the list stays empty and every later call scans again.
        if (CONV_LIST.isEmpty() && level != null && !level.isClientSide && level.getServer() != null) {
            for (RecipeHolder<CraftingRecipe> r : level.getServer().getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING)) {
                for (int i = 0; i < NVLRecipePattern.getRecipeNum(r); i++) {
                    NVLRecipePattern p = new NVLRecipePattern(r, i);
                    if (p.isCompacter) {
                        ItemStack src = p.getPattern()[0].copy();
                        // The source count is the pattern length, so a 9-entry pattern needs 9 of
                        // that item for one result.
                        src.setCount(p.getPattern().length);
                        CONV_LIST.add(src, r.value().getResultItem(RegistryAccess.EMPTY));
                    }
                }
            }
        }
    }

    /**
     * can place the item in the slot
     */
    @Override
    public boolean canPlaceItem(int pIndex, @NotNull ItemStack pStack) {
        // stack can't be empty
        boolean r = !pStack.isEmpty();
        if (r) {
            if (pIndex >= SRC_START && pIndex <= SRC_END) {
                // source slots
                fillRecipes();
                NVLItemStackConversionArray.NVLItemStackPair pair = CONV_LIST.findPair(pStack);
                if (pair != null) {
                    ItemStack stackInSlot = inventory.getStackInSlot(pIndex);
                    // The slot must stay below max size after one more batch. With a max of 64 and
                    // a batch of 9, a slot holding 54 accepts (63 < 64) but one holding 55
                    // refuses.
                    r = stackInSlot.isEmpty() || (stackInSlot.getItem().equals(pair.source.getItem()) && stackInSlot.getCount() + pair.source.getCount() < stackInSlot.getMaxStackSize());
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
    public boolean canTakeItem(@NotNull Container pTarget, int pIndex, @NotNull ItemStack pStack) {
        // Only the target slots can be taken out by another container. Source slots never can.
        return pIndex >= DST_START && pIndex <= DST_END;
    }

    @Override
    public void tick() {
        if (level != null && !level.isClientSide) {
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
            if (!s.isEmpty() && s.getCount() < s.getMaxStackSize()) {
                for (int j = i + 1; j <= SRC_END; j++) {
                    ItemStack t = inventory.getStackInSlot(j);
                    // Only the item is compared, so stacks that differ in tags are merged as well.
                    // An empty slot j never matches a non-empty s.
                    if (t.getItem().equals(s.getItem())) {
                        int c = t.getCount();
                        int n = s.getCount() + c;
                        // Overflow stays in slot j. Example with a max of 64: s=50 and t=20 become
                        // s=64 and t=6.
                        if (n > s.getMaxStackSize()) {
                            s.setCount(s.getMaxStackSize());
                            n -= s.getMaxStackSize();
                            if (n == 0) inventory.setStackInSlot(j, ItemStack.EMPTY);
                            else t.setCount(n);
                        } else {
                            s.setCount(n);
                            inventory.setStackInSlot(j, ItemStack.EMPTY);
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
        // First pass: a target slot holding the same item with room for Check's count. The loop
        // stops as soon as r is set.
        for (p = DST_START; r == -1 && p <= DST_END; p++) {
            ItemStack test = inventory.getStackInSlot(p);
            if (!test.isEmpty() && test.getItem().equals(Check.getItem()) && test.getCount() + Check.getCount() <= test.getMaxStackSize()) {
                r = p;
            }
        }
        // Second pass, reached only if the first found nothing: the first empty target slot.
        for (p = DST_START; r == -1 && p <= DST_END; p++) {
            ItemStack test = inventory.getStackInSlot(p);
            if (test.isEmpty()) r = p;
        }
        return r;
    }

    private void processItems() {
        boolean done = false;
        // At most one conversion or move happens per run, taken from the lowest matching source
        // slot.
        for (int i = SRC_START; i <= SRC_END && !done; i++) {
            ItemStack test = inventory.getStackInSlot(i);
            if (!test.isEmpty()) {
                fillRecipes();
                NVLItemStackConversionArray.NVLItemStackPair pair = CONV_LIST.findPair(test);
                if (pair != null) {
                    //found this can be processed its in the source
                    if (test.getCount() >= pair.source.getCount()) {
                        ItemStack tgt = pair.result.copy();
                        int idx = scanForTargets(tgt);
                        if (idx > -1) {
                            // The target grows by the recipe's result count. An empty slot counts
                            // as 0.
                            tgt.setCount(inventory.getStackInSlot(idx).getCount() + pair.result.getCount());
                            inventory.setStackInSlot(idx, tgt);
                            // One batch of pair.source's count is removed. Only a full batch is
                            // ever consumed.
                            int c = test.getCount() - pair.source.getCount();
                            if (c <= 0) inventory.setStackInSlot(i, ItemStack.EMPTY);
                            else test.setCount(c);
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
                        ItemStack put = test.copy();
                        put.setCount(test.getCount() + inventory.getStackInSlot(idx).getCount());
                        inventory.setStackInSlot(idx, put);
                        inventory.setStackInSlot(i, ItemStack.EMPTY);
                        done = true;
                    } else logSided(" no place to put");
                }
            }
        }
        // Runs whether or not anything was done, restarting the 8-call wait.
        tick = 0;
    }


}
