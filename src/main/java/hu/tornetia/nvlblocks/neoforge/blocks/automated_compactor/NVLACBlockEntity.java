/*
 * Storage and logic for the automated compactor. Source slots accept items that some crafting
 * recipe compacts, and every eighth server tick those inputs are merged together and turned into
 * recipe results in the destination slots. The conversion table is static, shared by every
 * instance and built lazily from the server's crafting recipes the first time placement or
 * processing needs it. Each processing pass performs at most one move and then resets the tick
 * counter.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.neoforge.components.data_classes.NVLItemStackConversionArray;
import hu.tornetia.nvlblocks.neoforge.components.data_classes.NVLRecipePattern;
import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockEntityRegistry;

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

/**
 * Slots 0..17 (18 slots) take compactable inputs and slots 18..35 (18 slots) hold results. Only
 * result slots may be taken from, and every slot index is put on the drop list.
 */
public class NVLACBlockEntity extends NVLBlockEntityInventory implements NVLInterfaceTickableBlockEntity {

    /**
     * Static, so all compactors share one table mapping a source stack to a result stack. It stays
     * empty until fillRecipes runs on a server.
     */
    public static final NVLItemStackConversionArray CONV_LIST = new NVLItemStackConversionArray();

    public static final int SRC_START = 0;
    public static final int SRC_END = 17;
    public static final int DST_START = 18;
    public static final int DST_END = 35;
    public static final int INV_SIZE = 36;


    /**
     * Counts server ticks since the last processing pass; processItems sets it back to 0.
     */
    private int tick = 0;

    public NVLACBlockEntity(BlockPos pos, BlockState state) {
        super(NVLBlockEntityRegistry.BE_AC.get(), pos, state);
        createInventory(INV_SIZE);
        clearContent();
        for (int i = 0; i < INV_SIZE; i++) {
            this.dropList.add(i);
        }
    }


    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new NVLACMenu(pContainerId, pPlayerInventory, this);
    }

    /**
     * Builds CONV_LIST once. It does nothing while the table has entries, on the client, or before
     * a level and a server exist. It walks every pattern variant of each crafting recipe, and for
     * each variant marked isCompacter it records the first pattern item as the source, with its
     * count set to the pattern length, mapped to the recipe's result. For example, a nine-entry
     * pattern gives a source count of 9.
     */
    public void fillRecipes()
    {
        if(CONV_LIST.isEmpty() && level != null && !level.isClientSide && level.getServer() != null)
        {
                for(RecipeHolder<CraftingRecipe> r :level.getServer().getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING))
                {
                    for(int i = 0;i< NVLRecipePattern.getRecipeNum(r); i++)
                    {
                        NVLRecipePattern p = new NVLRecipePattern(r,i);
                        if(p.isCompacter)
                        {
                            // copy() keeps setCount from changing the pattern's own stack.
                            ItemStack src = p.getPattern()[0].copy();
                            src.setCount(p.getPattern().length);
                            CONV_LIST.add(src,r.value().getResultItem(RegistryAccess.EMPTY));
                        }
                    }
                }
            
        }
    }

    /**
     * Input slots accept only items found in the table. If the slot is already filled, the item
     * must match, and its count plus one recipe's source count must stay below the max. With a
     * source of 9 and a max of 64, a slot holding 54 accepts more (63) and one holding 55 does not
     * (64). Result slots take any non-empty stack, and all other indices are refused.
     */
    @Override
    public boolean canPlaceItem(int pIndex, @NotNull ItemStack pStack) {
        boolean r = !pStack.isEmpty();
        if(r)
        {
            if(pIndex >= SRC_START && pIndex <= SRC_END)
            {
                fillRecipes();
                NVLItemStackConversionArray.NVLItemStackPair pair = CONV_LIST.findPair(pStack);
                if(pair != null)
                {
                    ItemStack stackInSlot = inventory.getStackInSlot(pIndex);
                    r = stackInSlot.isEmpty() ||
                            (stackInSlot.getItem().equals(pair.source.getItem()) &&
                                    stackInSlot.getCount() + pair.source.getCount() < stackInSlot.getMaxStackSize());
                }
                else
                {
                    r = false;
                }
            }
            else
            {
                r = pIndex >= DST_START && pIndex <= DST_END;
            }
        }
        return r;
    }

    @Override
    public boolean canTakeItem(@NotNull Container pTarget, int pIndex, @NotNull ItemStack pStack) {
        return pIndex >= DST_START && pIndex <= DST_END;
    }

    @Override
    public void tick() {
        if(level != null && !level.isClientSide)
        {
            tick++;
            // Work happens on the eighth tick. Consolidation runs first so that split input stacks
            // are merged into earlier slots, which processItems scans first.
            if(tick > 7)
            {
                consolidate();
                processItems();
            }
        }
    }

    /**
     * Merges input stacks of the same item into the earliest slot. Each slot 0..16 that is not
     * full absorbs matching later slots up to 17. With a max of 64, 40 in slot 0 and 30 in slot 3
     * become 64 and 6, while 40 and 20 become 60 and an empty slot 3.
     */
    private void consolidate()
    {
        for(int i = SRC_START; i < SRC_END; i++)
        {
            ItemStack s = inventory.getStackInSlot(i);
            if(!s.isEmpty() && s.getCount() < s.getMaxStackSize())
            {
                for(int j = i + 1; j <= SRC_END; j++)
                {
                    ItemStack t = inventory.getStackInSlot(j);
                    if(t.getItem().equals(s.getItem()))
                    {
                        int n = s.getCount() + t.getCount();
                        if(n > s.getMaxStackSize())
                        {
                            s.setCount(s.getMaxStackSize());
                            n -= s.getMaxStackSize();
                            if(n == 0)
                            {
                                inventory.setStackInSlot(j, ItemStack.EMPTY);
                            }
                            else
                            {
                                t.setCount(n);
                            }
                        }
                        else
                        {
                            s.setCount(n);
                            inventory.setStackInSlot(j, ItemStack.EMPTY);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first result slot holding the same item with room for Check's count. Failing
     * that, it returns the first empty result slot, or -1 if there is none.
     */
    private int scanForTargets(ItemStack Check)
    {
        int r = -1;
        // The r == -1 test ends the scan at the first hit, so the earliest suitable slot wins. The
        // second loop runs only if no partial stack had room.
        for(int p = DST_START; r == -1 && p <= DST_END; p++)
        {
            ItemStack test = inventory.getStackInSlot(p);
            if(!test.isEmpty() && test.getItem().equals(Check.getItem()) && test.getCount() + Check.getCount() <= test.getMaxStackSize())
            {
                r = p;
            }
        }
        for(int p = DST_START; r == -1 && p <= DST_END; p++)
        {
            ItemStack test = inventory.getStackInSlot(p);
            if(test.isEmpty())
            {
                r = p;
            }
        }
        return r;
    }

    /**
     * Picks the first input slot from 0 whose item has a table entry and at least the source
     * count, then moves one batch into a result slot. For example, 20 items with a source of 9
     * leave 11 and add one batch of results. If no target has room, the next input slot is tried.
     * The done flag limits each call to one move.
     */
    private void processItems()
    {
        boolean done = false;
        for(int i = SRC_START; i <= SRC_END && !done; i++)
        {
            ItemStack test = inventory.getStackInSlot(i);
            if(!test.isEmpty())
            {
                fillRecipes();
                NVLItemStackConversionArray.NVLItemStackPair pair = CONV_LIST.findPair(test);
                if(pair != null)
                {
                    if(test.getCount() >= pair.source.getCount())
                    {
                        ItemStack tgt = pair.result.copy();
                        int idx = scanForTargets(tgt);
                        if(idx > -1)
                        {
                            // Each batch adds the recipe's result count. An empty target counts
                            // as 0.
                            tgt.setCount(inventory.getStackInSlot(idx).getCount() + pair.result.getCount());
                            inventory.setStackInSlot(idx ,tgt);
                            int c = test.getCount() - pair.source.getCount();
                            if(c <= 0)
                            {
                                inventory.setStackInSlot(i, ItemStack.EMPTY);
                            }
                            else
                            {
                                test.setCount(c);
                            }
                            done = true;
                        }
                    }
                }
                else
                {
                    // An item with no table entry is not converted. The whole stack is moved to a
                    // result slot so it does not stay in the inputs.
                    logSided("this should not happen: " + test);
                    int idx = scanForTargets(test);
                    if(idx > -1)
                    {
                        ItemStack put = test.copy();
                        put.setCount(test.getCount() + inventory.getStackInSlot(idx).getCount());
                        inventory.setStackInSlot(idx ,put);
                        inventory.setStackInSlot(i, ItemStack.EMPTY);
                        done = true;
                    }
                    else
                    {
                        logSided(" no place to put");
                    }
                }
            }
        }
        // The reset runs whether or not anything moved, so the next attempt is again eight ticks
        // away.
        tick = 0;
    }
}
