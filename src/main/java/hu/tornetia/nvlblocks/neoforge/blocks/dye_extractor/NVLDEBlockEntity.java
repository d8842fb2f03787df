/*
 * Storage and logic for the dye extractor. Input slots take single-ingredient items whose crafting
 * recipe yields a dye, and every eighth server tick one input item is turned into that recipe's
 * output in the result slots. The conversion table is static, shared by every instance and built
 * lazily from the server's crafting recipes. Each pass first plans target slots with
 * scanForTargets, and writes only when the plan's total covers the output's count.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.dye_extractor;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.neoforge.components.data_classes.NVLItemStackConversionArray;
import hu.tornetia.nvlblocks.neoforge.components.data_classes.NVLRecipePattern;
import hu.tornetia.nvlblocks.neoforge.components.data_classes.NVLScanResult;
import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockEntityRegistry;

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
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Same 36-slot layout as the compactor. Inputs are single-ingredient crafting inputs whose recipe
 * makes a dye, and only result slots may be taken from.
 */
public class NVLDEBlockEntity extends NVLBlockEntityInventory implements NVLInterfaceTickableBlockEntity {

    /**
     * Results that count as dyes; fillRecipes keeps a recipe only if its output item is in this
     * list.
     */
    private static final Item[] DYE_ITEMS = {
            Items.BLACK_DYE, Items.BLUE_DYE, Items.BROWN_DYE, Items.LIGHT_BLUE_DYE, Items.CYAN_DYE, Items.GRAY_DYE,
            Items.YELLOW_DYE, Items.GREEN_DYE, Items.LIGHT_GRAY_DYE, Items.LIME_DYE, Items.MAGENTA_DYE,Items.ORANGE_DYE,
            Items.PINK_DYE, Items.PURPLE_DYE, Items.RED_DYE, Items.WHITE_DYE
    };
    /**
     * Static, so all extractors share one source-to-dye table, which stays empty until fillRecipes
     * runs on a server.
     */
    public static final NVLItemStackConversionArray CONV_LIST = new NVLItemStackConversionArray();

    public static final int SRC_START = 0;
    public static final int SRC_END = 17;
    public static final int DST_START = 18;
    public static final int DST_END = 35;
    public static final int INV_SIZE = 36;


    private int tick = 0;

    public NVLDEBlockEntity(BlockPos pos, BlockState state) {
        super(NVLBlockEntityRegistry.BE_DE.get(), pos, state);
        createInventory(INV_SIZE);
        clearContent();
        for (int i = 0; i < INV_SIZE; i++) {
            this.dropList.add(i);
        }
    }


    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new NVLDEMenu(pContainerId, pPlayerInventory, this);
    }

    /**
     * Runs only while the table is empty and a server-side level with a server exists. A pattern
     * variant of a crafting recipe is kept when it has exactly one ingredient and its result is
     * one of DYE_ITEMS. The first pattern item becomes the source, and the recipe result, with its
     * count, becomes the output.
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
                        ItemStack res = r.value().getResultItem(RegistryAccess.EMPTY);
                        if(Arrays.asList(DYE_ITEMS).contains(res.getItem()) && p.ingredientCount() == 1)
                        {
                            CONV_LIST.add(p.getPattern()[0],res);
                        }
                    }
                }

        }
    }

    /**
     * Input slots take only items with a table entry, placed into an empty slot or onto the same
     * item while the incoming stack still fits. With a 64 limit, 60 plus 4 is accepted and 60 plus
     * 5 is not. Result slots take any non-empty stack.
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
                                    stackInSlot.getCount() + pStack.getCount() <= stackInSlot.getMaxStackSize());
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
    public boolean canTakeItem(@NotNull Container pTarget, int pIndex, @NotNull ItemStack pStack)
    {
        return pIndex >= DST_START && pIndex <= DST_END;
    }

    @Override
    public void tick() {
        if(level != null && !level.isClientSide)
        {
            tick++;
            // Fires on the eighth server tick; processItems resets the counter whether or not it
            // moved anything.
            if(tick > 7)
            {
                processItems();
            }
        }
    }

    /**
     * Plans where Check's count can go. It first lists result slots of the same item that are not
     * full, each with its current count and free room, and then empty slots, each counted as a
     * full stack. It stops once the planned room covers the count, and the plan may still fall
     * short, which the caller checks.
     */
    private NVLScanResult scanForTargets(ItemStack Check)
    {
        NVLScanResult r = new NVLScanResult();

        int remain = Check.getCount();
        int p;
        for(p = DST_START; remain > 0 && p <= DST_END; p++)
        {
            ItemStack test = inventory.getStackInSlot(p);
            if(!test.isEmpty() && test.getItem().equals(Check.getItem()) && test.getCount() < test.getMaxStackSize())
            {
                NVLScanResult.indexData pair = new NVLScanResult.indexData(p,test.getCount(),test.getMaxStackSize() - test.getCount());
                r.addRecord(pair);
                remain -= pair.freeAmount();
            }
        }
        for(p = DST_START; remain > 0 && p <= DST_END; p++)
        {
            ItemStack test = inventory.getStackInSlot(p);
            if(test.isEmpty())
            {
                r.addRecord(new NVLScanResult.indexData(p,0,Check.getMaxStackSize()));
                remain -= Check.getMaxStackSize();
            }
        }
        return r;
    }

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
                // An item without a table entry is passed through as its whole stack instead of
                // being converted.
                ItemStack tgt;
                if(pair != null)
                {
                    tgt = pair.result.copy();
                }
                else
                {
                    tgt = test.copy();
                }
                NVLScanResult sRes = scanForTargets(tgt);
                // Nothing is written unless the planned room covers the full output count.
                if(sRes.total >= tgt.getCount())
                {
                    // Fills the planned slots in order, each taking as much as it has room for. A
                    // 2-dye output, a slot holding 63 of 64 and then an empty slot give 64 in the
                    // first slot and 1 in the empty one.
                    int c = tgt.getCount();
                    for(int d = 0; d < sRes.options.size(); d++)
                    {
                        NVLScanResult.indexData a = sRes.options.get(d);
                        int n = Math.min(c,a.freeAmount());
                        ItemStack put = tgt.copy();
                        put.setCount(a.amount() + n);
                        inventory.setStackInSlot(a.index(),put);
                        c -= n;
                    }
                    // A pass-through moves the whole input, so its slot is cleared. Otherwise
                    // exactly one input item is used up per conversion.
                    if(pair == null)
                    {
                        inventory.setStackInSlot(i, ItemStack.EMPTY);
                    }
                    else
                    {
                        test.setCount(test.getCount() - 1);
                    }
                    done = true;
                }
            }
        }
        tick = 0;
    }
}
